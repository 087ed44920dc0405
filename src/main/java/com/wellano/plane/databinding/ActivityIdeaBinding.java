/*
 * Exposes six views of the inflated layout as final fields: two EditText inputs, etIdea and
 * etContact, plus a status bar view and three text views. The constructor finds each one once by
 * id in the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_idea.xml.
public class ActivityIdeaBinding extends ViewDataBinding {
    public final View statusBarIdea;
    public final TextView ivIdeaBack;
    public final TextView tvHistory;
    public final EditText etIdea;
    public final EditText etContact;
    public final TextView btnSubmit;

    /**
     * Lookups happen only in this constructor. A view id absent from the layout leaves its field
     * null.
     */
    public ActivityIdeaBinding(View root) {
        super(root);
        statusBarIdea = root.findViewById(R.id.status_bar_idea);
        ivIdeaBack = root.findViewById(R.id.iv_idea_back);
        tvHistory = root.findViewById(R.id.tv_history);
        etIdea = root.findViewById(R.id.et_idea);
        etContact = root.findViewById(R.id.et_contact);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
