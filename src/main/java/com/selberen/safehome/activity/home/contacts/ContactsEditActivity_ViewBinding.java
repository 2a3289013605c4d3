/*
 * Connects ContactsEditActivity's fields to the views found in a source view, and sends clicks on
 * the four clickable views to onViewClicked. unbind later clears those fields and listeners, and
 * it may be called only once.
 */
package com.selberen.safehome.activity.home.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class ContactsEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there rejects a second call.
     */
    private ContactsEditActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvAddressListView;
    private View llSaveView;
    private View llDeleteView;

    @UiThread
    public ContactsEditActivity_ViewBinding(final ContactsEditActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that arrive in rapid succession and forwards the
        // rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvAddressList, "field 'tvAddressList' and method 'onViewClicked'");
        target.tvAddressList = Utils.castView(view, R.id.tvAddressList, "field 'tvAddressList'", TextView.class);
        tvAddressListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etWName = Utils.findRequiredViewAsType(source, R.id.etWName, "field 'etWName'", EditText.class);
        target.etWPhone = Utils.findRequiredViewAsType(source, R.id.etWPhone, "field 'etWPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llSave, "field 'llSave' and method 'onViewClicked'");
        target.llSave = Utils.castView(view, R.id.llSave, "field 'llSave'", LinearLayout.class);
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsEditActivity target = this.target;
        // A second unbind fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view tree.
        target.ivBack = null;
        target.etName = null;
        target.tvAddressList = null;
        target.etPhone = null;
        target.etWName = null;
        target.etWPhone = null;
        target.llSave = null;
        target.llDelete = null;

        // Listeners are removed because each one holds the target activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddressListView.setOnClickListener(null);
        tvAddressListView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
    }
}
