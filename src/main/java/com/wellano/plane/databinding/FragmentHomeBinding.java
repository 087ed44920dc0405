/*
 * Exposes eleven views of the inflated layout as final fields: a status bar view, a ScrollView, a
 * Banner, four text views, three LinearLayouts and a RecyclerView. The constructor finds each one
 * once by id in the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;
import com.youth.banner.Banner;

// Binding for res/layout/fragment_home.xml.
public class FragmentHomeBinding extends ViewDataBinding {
    public final View statusBarHome;
    public final ScrollView sv;
    /**
     * The Banner comes from the com.youth.banner library. The binding configures neither its
     * adapter nor its content.
     */
    public final Banner banner;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final LinearLayout llLeft;
    public final LinearLayout llEnd;
    public final LinearLayout llFree;
    public final RecyclerView rvHome;

    /**
     * Every lookup happens here, once. An id missing from the layout leaves its field null.
     */
    public FragmentHomeBinding(View root) {
        super(root);
        statusBarHome = root.findViewById(R.id.status_bar_home);
        sv = root.findViewById(R.id.sv);
        banner = root.findViewById(R.id.banner);
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
        tvThree = root.findViewById(R.id.tv_three);
        tvFour = root.findViewById(R.id.tv_four);
        llLeft = root.findViewById(R.id.ll_left);
        llEnd = root.findViewById(R.id.ll_end);
        llFree = root.findViewById(R.id.ll_free);
        rvHome = root.findViewById(R.id.rv_home);
    }
}
