/*
 * Stand-in for the image picker library, which no registry here serves. It lists the picture
 * files of the shared Pictures and DCIM folders; the user ticks several, and Done hands them back
 * through PictureTransferSingleton with RESULT_OK.
 */
package com.esafirm.imagepicker.features;

import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.helper.PictureTransferSingleton;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> pictures = new ArrayList<>();
        // Only the Pictures and DCIM folders of external storage are scanned, recursively and in
        // sorted order, whereas the library queries MediaStore; the launch intent's settings, such
        // as a selection limit, are never read here.
        File storage = Environment.getExternalStorageDirectory();
        findPictures(new File(storage, Environment.DIRECTORY_PICTURES), pictures);
        findPictures(new File(storage, Environment.DIRECTORY_DCIM), pictures);

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, pictures));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<Image> selected = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < pictures.size(); i++) {
                if (checked.get(i)) {
                    selected.add(new Image(pictures.get(i).getAbsolutePath()));
                }
            }
            PictureTransferSingleton.getInstance().setPickerSelectedImages(selected);
            setResult(RESULT_OK);
            finish();
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done);
        setContentView(layout);
    }

    private static void findPictures(File folder, List<File> pictures) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                findPictures(file, pictures);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                pictures.add(file);
            }
        }
    }
}
