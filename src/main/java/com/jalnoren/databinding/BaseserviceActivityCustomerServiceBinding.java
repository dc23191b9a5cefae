package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

/**
 * Binds the baseservice_activity_customer_service layout, exposing its AutoFrameLayout root and
 * the required child with id parentFl as parentFrame. inflate builds the tree and passes the root
 * to bind, and each static method first lets a Robust patch answer through PatchProxy.
 */
public final class BaseserviceActivityCustomerServiceBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root view passed to bind, returned unchanged by getRoot.
     */
    @NonNull private final AutoFrameLayout root;

    @NonNull
    public final AutoFrameLayout parentFrame;

    private BaseserviceActivityCustomerServiceBinding(@NonNull AutoFrameLayout root,
                                                      @NonNull AutoFrameLayout parentFrame) {
        this.root = root;
        this.parentFrame = parentFrame;
    }

    @Override
    @NonNull
    public AutoFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BaseserviceActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // A supporting patch result is cast and returned before any inflation happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BaseserviceActivityCustomerServiceBinding.class);
        if (result.isSupported) {
            return (BaseserviceActivityCustomerServiceBinding) result.result;
        }
        // Calls the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseserviceActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BaseserviceActivityCustomerServiceBinding.class);
        if (result.isSupported) {
            return (BaseserviceActivityCustomerServiceBinding) result.result;
        }
        // Passing attach false makes inflate return the layout root itself, so bind always
        // receives that root even when a parent is given.
        View root = inflater.inflate(R.layout.baseservice_activity_customer_service, parent, false);
        // Attaching happens here by hand, and a true flag with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseserviceActivityCustomerServiceBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BaseserviceActivityCustomerServiceBinding.class);
        if (result.isSupported) {
            return (BaseserviceActivityCustomerServiceBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only one lookup guards the block: if parentFl is not found, control leaves the block and
        // the exception names its resource.
        missingId: {
            id = R.id.parentFl;
            AutoFrameLayout parentFrame = ViewBindings.findChildViewById(rootView, id);
            if (parentFrame == null) {
                break missingId;
            }

            // Both arguments are non-null at this point; the root is cast and throws
            // ClassCastException if it is not an AutoFrameLayout.
            return new BaseserviceActivityCustomerServiceBinding((AutoFrameLayout) rootView,
                    parentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
