/*
 * Binds the views of the landscape flow-remind-setting layout to typed fields. Callers either use
 * one of the inflate overloads, both of which end in bind, or call bind on a root that is already
 * inflated. bind looks up each required child by ID in a fixed order and throws at the first one
 * that is absent, so a returned binding always has every field set. Each static entry point first
 * asks PatchProxy, through the shared changeQuickRedirect field, whether a replacement result
 * should be returned instead.
 */
package com.jalnoren.plugin.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.verify.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoConstraintLayout;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ActivityFlowRemindSettingLanscapeBinding implements ViewBinding{
	private final AutoRelativeLayout rootView;
	public final AutoConstraintLayout dialogContainer;
	public final AutoTextView firstNeedVerifyText;
	public final AutoFrameLayout grayBackground;
	public final AutoTextView needVerifyText;
	/**
	 * This is the same object as rootView, because bind passes the root, cast to
	 * AutoRelativeLayout, for both.
	 */
	public final AutoRelativeLayout container;
	public final AutoLinearLayout whiteBgLinear;

	private ActivityFlowRemindSettingLanscapeBinding(AutoRelativeLayout rootView, AutoConstraintLayout dialogContainer, AutoTextView firstNeedVerifyText, AutoFrameLayout grayBackground, AutoTextView needVerifyText, AutoRelativeLayout container, AutoLinearLayout whiteBgLinear) {
		this.rootView = rootView;
		this.dialogContainer = dialogContainer;
		this.firstNeedVerifyText = firstNeedVerifyText;
		this.grayBackground = grayBackground;
		this.needVerifyText = needVerifyText;
		this.container = container;
		this.whiteBgLinear = whiteBgLinear;
	}
	@Override
	public AutoRelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent, so the view is not attached and gets no layout params from a
	 * parent.
	 */
	public static ActivityFlowRemindSettingLanscapeBinding inflate(LayoutInflater inflater) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityFlowRemindSettingLanscapeBinding.class);
		if (result.isSupported) {
			return (ActivityFlowRemindSettingLanscapeBinding) result.result;
		}
		return inflate(inflater, null, false);
	}

	public static ActivityFlowRemindSettingLanscapeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityFlowRemindSettingLanscapeBinding.class);
		if (result.isSupported) {
			return (ActivityFlowRemindSettingLanscapeBinding) result.result;
		}
		// Inflates with attachToRoot false even when attaching, so the parent only supplies layout
		// params. The view is added by hand below, and bind always receives the layout's own root.
		View view = inflater.inflate(R.layout.activity_flow_remind_setting_lanscape, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static ActivityFlowRemindSettingLanscapeBinding bind(View rootView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityFlowRemindSettingLanscapeBinding.class);
		if (result.isSupported) {
			return (ActivityFlowRemindSettingLanscapeBinding) result.result;
		}
		// id holds the view looked up last, so a missing one can be named in the exception
		int id = R.id.dialogCl;
		// Each lookup searches below rootView and casts to the widget type. A view of another type
		// raises a ClassCastException, while a missing one falls through to the throw.
		AutoConstraintLayout dialogContainer = (AutoConstraintLayout) ViewBindings.findChildViewById(rootView, id);
		if (dialogContainer != null) {
			id = R.id.firstNeedVerifyTv;
			AutoTextView firstNeedVerifyText = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
			if (firstNeedVerifyText != null) {
				id = R.id.grayBgFl;
				AutoFrameLayout grayBackground = (AutoFrameLayout) ViewBindings.findChildViewById(rootView, id);
				if (grayBackground != null) {
					id = R.id.needVerifyTv;
					AutoTextView needVerifyText = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
					if (needVerifyText != null) {
						// The root itself is the container, so it is cast without a lookup. A root
						// that is not an AutoRelativeLayout fails here with a ClassCastException.
						AutoRelativeLayout container = (AutoRelativeLayout) rootView;
						id = R.id.whiteBgLL;
						AutoLinearLayout whiteBgLinear = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
						if (whiteBgLinear != null) {
							return new ActivityFlowRemindSettingLanscapeBinding(container, dialogContainer, firstNeedVerifyText, grayBackground, needVerifyText, container, whiteBgLinear);
						}
					}
				}
			}
		}
		// For example, if needVerifyTv is absent, id still holds R.id.needVerifyTv, and the
		// message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
	/**
	 * Every PatchProxy.proxy call in this class reads this field. Because it is static, one value
	 * serves all entry points.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
