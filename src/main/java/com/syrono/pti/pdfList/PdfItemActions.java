/*
 * Row callbacks for the PDF list, each given the row's position.
 */
package com.syrono.pti.pdfList;

public interface PdfItemActions {
    void onOpenClicked(int position);

    void onShareClicked(int position);

    void onDeleteClicked(int position);

    void onSaveFileClicked(int position);
}
