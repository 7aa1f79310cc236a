// Stand-in for the SweetAlertDialog library wrapper: a plain android AlertDialog with confirm / cancel buttons and events.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper {
    /**
     * These numbers differ from the SweetAlertDialog library, where error is 1, success 2 and
     * warning 3; only code that uses the getters rather than raw numbers gets the same type here.
     * Warning shows the system alert icon and success shows no icon, where the library draws
     * animated icons.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SUCCESS = 1;
    private static final int TYPE_WARNING = 2;

    private BA ba;
    private String eventName;
    private int alertType;
    private String title, content, confirmText, cancelText;
    private boolean showCancel;
    private AlertDialog dialog;

    /** Events: eventName_onconfirm, eventName_oncancel, eventName_ondismiss (no arguments). */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        alertType = TYPE_NORMAL;
        title = content = confirmText = cancelText = null;
        showCancel = false;
    }

    public int getTypeNormal() {
        return TYPE_NORMAL;
    }

    public int getTypeSuccess() {
        return TYPE_SUCCESS;
    }

    public int getTypeWarning() {
        return TYPE_WARNING;
    }

    public void setAlertType(int type) {
        alertType = type;
    }

    public SweetAlertDialogWrapper withTitleText(String text) {
        title = text;
        return this;
    }

    public SweetAlertDialogWrapper withContentText(String text) {
        content = text;
        return this;
    }

    public SweetAlertDialogWrapper withConfirmText(String text) {
        confirmText = text;
        return this;
    }

    /** A non-empty cancel text also shows the cancel button (main's rate dialog relies on it to exit). */
    public SweetAlertDialogWrapper withCancelText(String text) {
        cancelText = text;
        if (text != null && text.length() > 0)
            showCancel = true;
        return this;
    }

    public SweetAlertDialogWrapper showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public void show() {
        Context context = ba.activity != null ? ba.activity : ba.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText != null ? confirmText : "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_onconfirm");
                    }
                });
        if (alertType == TYPE_WARNING)
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        if (showCancel) {
            builder.setNegativeButton(cancelText != null ? cancelText : "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_oncancel");
                }
            });
        }
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_ondismiss");
            }
        });
        dialog = builder.show();
    }

    /**
     * Closes the dialog at once with no animation, unlike SweetAlertDialog, which animates the
     * dialog out before dismissing it.
     */
    public void dismissWithAnimation() {
        if (dialog != null)
            dialog.dismiss();
    }
}
