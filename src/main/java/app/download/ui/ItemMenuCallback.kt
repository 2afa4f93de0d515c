/*
 * Handles a choice made in a downloaded file's popup menu: delete, copy link, share or rename.
 * Delete and share are passed to the view holder, and copying puts the item's fileUrl on the
 * clipboard and shows a toast. Rename builds a dialog prefilled with the file name, stores it in
 * the holder's editNameDialog, and attaches button listeners that receive the input layout, the
 * file and the holder.
 */
package app.download.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import app.ui.actions.SmallTaskRunnable

import com.brametor.videodownloader.R
import com.google.android.material.textfield.TextInputLayout

import app.model.DownloadedFile

import java.io.File

class ItemMenuCallback(
    val callback : DownloadedFilesAdapter.DownloadedViewHolder,
    val item: DownloadedFile,
    val anchorView: View
) : MenuBuilder.Callback {
    /**
     * Returns true for every id, even one matching no branch, so each selection counts as handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.iv_delete -> callback.confirmDelete(item)
            R.id.iv_copyUrl -> {
                val manager = callback.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", item.fileUrl)
                manager.setPrimaryClip(clip)
                Toast.makeText(callback.itemView.context, R.string.link_copy, Toast.LENGTH_SHORT).show()
            }
            R.id.iv_share -> {
                callback.shareFile(item.filePath)
            }
            R.id.iv_rename -> {
                val context = anchorView.context
                val file = File(item.filePath)
                val builder = AlertDialog.Builder(context)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.edit_name_dialog, null)
                builder.setView(dialogView)
                // The dialog is kept on the view holder, which is the same object passed to both
                // button listeners below.
                callback.editNameDialog = builder.create()
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                callback.editNameDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                callback.editNameDialog!!.show()
                val layout = dialogView.findViewById<TextInputLayout>(R.id.etName)
                // File.name is the last path segment with its extension, e.g. "/x/clip.mp4" gives
                // "clip.mp4".
                layout.editText?.setText(file.name)
                val cancelButton = dialogView.findViewById<Button>(R.id.btnCancelEditName)
                dialogView.findViewById<Button>(R.id.btnOKEditName)
                    .setOnClickListener(ConfirmClickListener(layout, file, item, callback))
                cancelButton.setOnClickListener(ActionClickListener(callback))
                layout.editText?.requestFocus()
                // Runs SmallTaskRunnable with the layout 300 ms later on this thread's looper,
                // after the dialog is already showing.
                Handler().postDelayed(SmallTaskRunnable(layout), 300L)
            }
        }
        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

}
