// Stand-in for XPopup (com.lxj.xpopup): called when the confirm popup's "确定" button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
