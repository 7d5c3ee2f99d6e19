package com.syrono.pti.sheets;

import android.os.Bundle;

/**
 * This interface must be implemented by activities that contain these
 * bottom sheets, so that interactions in a sheet are communicated
 * to the activity.
 */
public interface BottomSheetActivityListener {
    /**
     * Callback método para el click del sheetItem
     * @param buttonId buttonId
     */
    default void onSheetItemClick(int buttonId) {}

    /**
     * Callback para el close del bottomSheet
     */
    default void onSheetDismiss() {}

    /**
     * Callback para el click en el boton OK del order
     * @param bundle Bundle
     */
    default void onOk(Bundle bundle) {}
}
