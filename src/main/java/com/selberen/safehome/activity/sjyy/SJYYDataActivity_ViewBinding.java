/*
 * Connects SJYYDataActivity's fields and click handler to the views under a given root view, and
 * undoes that in unbind. The constructor looks up each id in source, casts the view and stores it
 * in the target's field. The confirm and back views also get click listeners that call the
 * target's onViewClicked, and they are kept here so unbind can detach them. unbind works once: it
 * clears every bound field and both listeners, and a second call throws.
 */
package com.selberen.safehome.activity.sjyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

public class SJYYDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already released.
   */
  private SJYYDataActivity target;

  /**
   * The views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View viewConfirm;

  private View viewBack;

  @UiThread
  public SJYYDataActivity_ViewBinding(final SJYYDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when source has no view with that id or the
    // view is not of the given class. A layout missing any of these ids therefore cannot be bound.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.edtSex = Utils.findRequiredViewAsType(source, R.id.edt_sex, "field 'edtSex'", EditText.class);
    target.edtBirth = Utils.findRequiredViewAsType(source, R.id.edt_birth, "field 'edtBirth'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtJob = Utils.findRequiredViewAsType(source, R.id.edt_job, "field 'edtJob'", EditText.class);
    target.rbIsOnJobTrue = Utils.findRequiredViewAsType(source, R.id.rb_is_in_job_true, "field 'rbIsOnJobTrue'", RadioButton.class);
    target.rbIsOnJobFalse = Utils.findRequiredViewAsType(source, R.id.rb_is_in_job_false, "field 'rbIsOnJobFalse'", RadioButton.class);
    target.rgIsOnJob = Utils.findRequiredViewAsType(source, R.id.rg_is_on_job, "field 'rgIsOnJob'", RadioGroup.class);
    target.rbIsGovTrue = Utils.findRequiredViewAsType(source, R.id.rb_is_gov_true, "field 'rbIsGovTrue'", RadioButton.class);
    target.rbIsGovFalse = Utils.findRequiredViewAsType(source, R.id.rb_is_gov_false, "field 'rbIsGovFalse'", RadioButton.class);
    target.rgIsGov = Utils.findRequiredViewAsType(source, R.id.rg_is_gov, "field 'rgIsGov'", RadioGroup.class);
    target.edtLocationProvince = Utils.findRequiredViewAsType(source, R.id.edt_location_province, "field 'edtLocationProvince'", EditText.class);
    target.edtLocationArea = Utils.findRequiredViewAsType(source, R.id.edt_location_area, "field 'edtLocationArea'", EditText.class);
    target.edtPoliceStation = Utils.findRequiredViewAsType(source, R.id.edt_police_station, "field 'edtPoliceStation'", EditText.class);
    target.edtPolice = Utils.findRequiredViewAsType(source, R.id.edt_police, "field 'edtPolice'", EditText.class);
    target.edtScore = Utils.findRequiredViewAsType(source, R.id.edt_score, "field 'edtScore'", EditText.class);
    target.edtRegisterTime = Utils.findRequiredViewAsType(source, R.id.edt_register_time, "field 'edtRegisterTime'", EditText.class);
    target.edtAuditStatus = Utils.findRequiredViewAsType(source, R.id.edt_audit_status, "field 'edtAuditStatus'", EditText.class);
    target.edtSjyyType = Utils.findRequiredViewAsType(source, R.id.edt_sjyy_type, "field 'edtSjyyType'", EditText.class);
    target.edtManageType = Utils.findRequiredViewAsType(source, R.id.edt_manage_type, "field 'edtManageType'", EditText.class);
    // tv_confirm is both a field and a click target, so it is fetched once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run confirm and
    // its network request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field; only its listener is wired and remembered.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SJYYDataActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIdCard = null;
    target.edtSex = null;
    target.edtBirth = null;
    target.edtAge = null;
    target.edtMobile = null;
    target.edtJob = null;
    target.rbIsOnJobTrue = null;
    target.rbIsOnJobFalse = null;
    target.rgIsOnJob = null;
    target.rbIsGovTrue = null;
    target.rbIsGovFalse = null;
    target.rgIsGov = null;
    target.edtLocationProvince = null;
    target.edtLocationArea = null;
    target.edtPoliceStation = null;
    target.edtPolice = null;
    target.edtScore = null;
    target.edtRegisterTime = null;
    target.edtAuditStatus = null;
    target.edtSjyyType = null;
    target.edtManageType = null;
    target.tvConfirm = null;

    // Removing the listeners stops clicks from reaching the activity after its fields have been
    // nulled.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
