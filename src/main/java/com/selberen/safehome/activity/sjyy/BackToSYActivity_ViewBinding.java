/*
 * Binds the views of BackToSYActivity's layout to the activity's fields and sends clicks on nine
 * of them to the one method onViewClicked(View), which must tell them apart by the view it is
 * given. The constructor looks up each id under source and casts it to the field's type; a missing
 * id or a wrong type makes the required lookup throw, and the quoted text names the field or
 * method involved. Each clickable view is also kept in a field here, so that unbind() can detach
 * its listener. unbind() nulls the activity's view fields and then removes the listeners, and it
 * may run only once per binding.
 */
package com.selberen.safehome.activity.sjyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selberen.safehome.R;

/**
 * Holds the bound activity until unbind(); a null target means the bindings were already cleared.
 */
public class BackToSYActivity_ViewBinding implements Unbinder {
  private BackToSYActivity target;

  /**
   * Each View field below keeps one clickable view so that unbind() can remove its listener; all
   * are set in the constructor and nulled in unbind().
   */
  private View backDateView;

  private View provinceOldView;

  private View cityOldView;

  private View areaOldView;

  private View provinceNewView;

  private View cityNewView;

  private View areaNewView;

  private View confirmView;

  /**
   * The back icon has no field in the activity, so this is the only reference the binding keeps to
   * it.
   */
  private View backView;

  /**
   * Must run on the UI thread after source holds the inflated layout, because every lookup is
   * required and the layout must contain every id used here.
   */
  @UiThread
  public BackToSYActivity_ViewBinding(final BackToSYActivity target, View source) {
    this.target = target;

    // The first lookup that fails stops the constructor, and the fields after it stay unbound.
    target.rbBackSyLocal = Utils.findRequiredViewAsType(source, R.id.rb_back_sy_local, "field 'rbBackSyLocal'", RadioButton.class);
    target.rbBackSyOther = Utils.findRequiredViewAsType(source, R.id.rb_back_sy_other, "field 'rbBackSyOther'", RadioButton.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.spnSex = Utils.findRequiredViewAsType(source, R.id.spn_sex, "field 'spnSex'", Spinner.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtNative = Utils.findRequiredViewAsType(source, R.id.edt_native, "field 'edtNative'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spn_type, "field 'spnType'", Spinner.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtHomeAddress = Utils.findRequiredViewAsType(source, R.id.edt_home_address, "field 'edtHomeAddress'", EditText.class);
    target.edtHomeAddressNow = Utils.findRequiredViewAsType(source, R.id.edt_home_address_now, "field 'edtHomeAddressNow'", EditText.class);
    // view is reused for each clickable view: it is found untyped, cast into the activity field
    // where one exists, stored for unbind(), and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_date, "field 'tvBackDate' and method 'onViewClicked'");
    target.tvBackDate = Utils.castView(view, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
    backDateView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is forwarded, so onViewClicked has to branch on v.getId() to
        // know which of the nine views was pressed.
        target.onViewClicked(v);
      }
    });
    target.spnBackWay = Utils.findRequiredViewAsType(source, R.id.spn_back_way, "field 'spnBackWay'", Spinner.class);
    target.edtTransportNumber = Utils.findRequiredViewAsType(source, R.id.edt_transport_number, "field 'edtTransportNumber'", EditText.class);
    target.llOtherBack = Utils.findRequiredViewAsType(source, R.id.ll_other_back, "field 'llOtherBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_province_old, "field 'tvAddressProvinceOld' and method 'onViewClicked'");
    target.tvAddressProvinceOld = Utils.castView(view, R.id.tv_address_province_old, "field 'tvAddressProvinceOld'", TextView.class);
    provinceOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city_old, "field 'tvAddressCityOld' and method 'onViewClicked'");
    target.tvAddressCityOld = Utils.castView(view, R.id.tv_address_city_old, "field 'tvAddressCityOld'", TextView.class);
    cityOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area_old, "field 'tvAddressAreaOld' and method 'onViewClicked'");
    target.tvAddressAreaOld = Utils.castView(view, R.id.tv_address_area_old, "field 'tvAddressAreaOld'", TextView.class);
    areaOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_province_new, "field 'tvAddressProvinceNew' and method 'onViewClicked'");
    target.tvAddressProvinceNew = Utils.castView(view, R.id.tv_address_province_new, "field 'tvAddressProvinceNew'", TextView.class);
    provinceNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city_new, "field 'tvAddressCityNew' and method 'onViewClicked'");
    target.tvAddressCityNew = Utils.castView(view, R.id.tv_address_city_new, "field 'tvAddressCityNew'", TextView.class);
    cityNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area_new, "field 'tvAddressAreaNew' and method 'onViewClicked'");
    target.tvAddressAreaNew = Utils.castView(view, R.id.tv_address_area_new, "field 'tvAddressAreaNew'", TextView.class);
    areaNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressOld = Utils.findRequiredViewAsType(source, R.id.ll_address_old, "field 'llAddressOld'", LinearLayout.class);
    target.llAddressNew = Utils.findRequiredViewAsType(source, R.id.ll_address_new, "field 'llAddressNew'", LinearLayout.class);
    // For the back icon only the click is bound, so the lookup text names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The listeners hold the constructor's target parameter, not this field, so nulling the field
   * alone would not stop clicks; removing each listener below does.
   */
  @Override
  @CallSuper
  public void unbind() {
    BackToSYActivity target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references, so the activity keeps no views once it is unbound.
    target.rbBackSyLocal = null;
    target.rbBackSyOther = null;
    target.edtName = null;
    target.spnSex = null;
    target.edtAge = null;
    target.edtNative = null;
    target.rgType = null;
    target.spnType = null;
    target.edtCardNumber = null;
    target.edtMobile = null;
    target.edtHomeAddress = null;
    target.edtHomeAddressNow = null;
    target.tvBackDate = null;
    target.spnBackWay = null;
    target.edtTransportNumber = null;
    target.llOtherBack = null;
    target.tvAddressProvinceOld = null;
    target.tvAddressCityOld = null;
    target.tvAddressAreaOld = null;
    target.tvAddressProvinceNew = null;
    target.tvAddressCityNew = null;
    target.tvAddressAreaNew = null;
    target.tvConfirm = null;
    target.llAddressOld = null;
    target.llAddressNew = null;

    // Each stored view loses its listener and is then released, so no forwarded click can reach
    // the activity after unbind().
    backDateView.setOnClickListener(null);
    backDateView = null;
    provinceOldView.setOnClickListener(null);
    provinceOldView = null;
    cityOldView.setOnClickListener(null);
    cityOldView = null;
    areaOldView.setOnClickListener(null);
    areaOldView = null;
    provinceNewView.setOnClickListener(null);
    provinceNewView = null;
    cityNewView.setOnClickListener(null);
    cityNewView = null;
    areaNewView.setOnClickListener(null);
    areaNewView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
