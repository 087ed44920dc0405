/*
 * Gives typed access to three views of the inflated layout: a status bar view, a back text view
 * and a RecyclerView. The constructor looks up each one once by id in the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

// Binding for res/layout/activity_commit_history.xml.
public class ActivityCommitHistoryBinding extends ViewDataBinding {
    public final View statusBarCommit;
    public final TextView ivCommitBack;
    public final RecyclerView rvCommit;

    public ActivityCommitHistoryBinding(View root) {
        super(root);
        statusBarCommit = root.findViewById(R.id.status_bar_commit);
        ivCommitBack = root.findViewById(R.id.iv_commit_back);
        rvCommit = root.findViewById(R.id.rv_commit);
    }
}
