package com.esafirm.imagepicker.helper;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

// Holds the images selected in the picker so they can be passed between activities.
public class PictureTransferSingleton {
  private static PictureTransferSingleton INSTANCE = null;
  private ArrayList<Image> pickerSelectedImages;

  private PictureTransferSingleton() {
  }

  // Singleton Instance
  public static PictureTransferSingleton getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new PictureTransferSingleton();
    }
    return INSTANCE;
  }

  /**
   * Null until a selection has been stored.
   */
  public ArrayList<Image> getPickerSelectedImages() {
    return pickerSelectedImages;
  }

  public void setPickerSelectedImages(ArrayList<Image> pickerSelectedImages) {
    this.pickerSelectedImages = pickerSelectedImages;
  }
}
