/*
 * Checks a name typed into a TextInputLayout and renames a list of videos with it. A click
 * disables the button; on empty input it shows an error and enables the button again. Otherwise it
 * copies the name into tvTitle, sets each DownloadProgress's file title to name_quality.mp4 and
 * dismisses the dialog. Both kinds run the same steps.
 */
package app.ui.actions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.DownloadProgress;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SaveVideosListener implements View.OnClickListener {
  // Selects which screen's save handler this instance stands for.
  public final int kind;
  /**
   * Despite its name this holds the TextInputLayout, and its inner EditText is fetched on every
   * use.
   */
  public final TextInputLayout editText;
  public final TextView tvTitle;
  public final List videoList;
  public final androidx.appcompat.app.AlertDialog dialog;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(tvTitle, "$tvTitle");
        Intrinsics.checkNotNullParameter(videoList, "$videoList");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(view, "v");
        // Disabling first blocks repeat taps. The button is enabled again only on the error path
        // and stays disabled after a successful save.
        view.setEnabled(false);

        EditText input = editText.getEditText();
        // Throws if the layout has no inner EditText.
        Intrinsics.checkNotNull(input);
        // Only zero-length text is rejected. A name made of spaces passes and yields titles such
        // as "  _720p.mp4".
        if (input.getText().toString().length() == 0) {
          editText.setError("input name");
          view.setEnabled(true);
        } else {
          EditText titleInput = editText.getEditText();
          Intrinsics.checkNotNull(titleInput);
          tvTitle.setText(titleInput.getText());
          // Every video in the list gets a title. An empty list only updates tvTitle and then
          // dismisses.
          Iterator it = videoList.iterator();
          while (it.hasNext()) {
            DownloadProgress video = (DownloadProgress) it.next();

            Object[] objArr = new Object[2];
            // The name is read again for each video, so all entries take the same text the field
            // holds during this click.
            EditText nameInput = editText.getEditText();
            Intrinsics.checkNotNull(nameInput);
            objArr[0] = nameInput.getText().toString();
            objArr[1] = video.videoQuality;
            // For the name "trip" and videoQuality "720p" this gives "trip_720p.mp4", and a null
            // quality gives "trip_null.mp4".
            String format = String.format("%s_%s.mp4", Arrays.copyOf(objArr, 2));

            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            video.setFileTitle(format);
          }
          // The dialog is dismissed only after all titles are set.
          dialog.dismiss();

        }
        return;
      }
      default: {
        // Runs the same steps as kind 0.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(tvTitle, "$tvTitle");
        Intrinsics.checkNotNullParameter(videoList, "$videoList");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(view, "v");
        view.setEnabled(false);

        EditText input = editText.getEditText();
        Intrinsics.checkNotNull(input);
        if (input.getText().toString().length() == 0) {
          editText.setError("input name");
          view.setEnabled(true);
        } else {
          EditText titleInput = editText.getEditText();
          Intrinsics.checkNotNull(titleInput);
          tvTitle.setText(titleInput.getText());
          Iterator it = videoList.iterator();
          while (it.hasNext()) {
            DownloadProgress video = (DownloadProgress) it.next();

            Object[] objArr = new Object[2];
            EditText nameInput = editText.getEditText();
            Intrinsics.checkNotNull(nameInput);
            objArr[0] = nameInput.getText().toString();
            objArr[1] = video.videoQuality;
            String format = String.format("%s_%s.mp4", Arrays.copyOf(objArr, 2));

            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            video.setFileTitle(format);
          }
          dialog.dismiss();

        }
        return;
      }
    }
  }

  public SaveVideosListener(TextInputLayout editText, TextView tvTitle, List videoList,
      androidx.appcompat.app.AlertDialog dialog, int kind) {
    this.kind = kind;
    this.editText = editText;
    this.tvTitle = tvTitle;
    this.videoList = videoList;
    this.dialog = dialog;
  }
}
