/*
 * Handles the popup-menu actions for one bookmark or history row. Open returns the row's URL to
 * the owning activity and finishes it, copy puts the URL on the clipboard, and share opens a send
 * chooser. Delete shows a confirmation dialog whose listeners act on the row. The two list types
 * run parallel branches that differ in the item class they cast to, the type value given to the
 * dialog listeners, and whether copy and share swallow exceptions.
 */
package com.drasavik.storydownloader

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass
import com.drasavik.storydownloader.model.BookmarkItem
import com.drasavik.storydownloader.model.HistoryItem

/**
 * number selects the list type: 0 handles BookmarkItem entries, any other value handles
 * HistoryItem entries. rowPosition is the adapter position of the clicked row.
 */
class PopupMenuClickListener(
    val popupMenu:  PopupMenu,
    val adapter:  BookmarkHistoryAdapter,
    val rowPosition: Int,
    val obj: Any?,
    val anchorView: View,
    val number: Int
) : PopupMenu.OnMenuItemClickListener {
    /**
     * Returns true for the four handled ids and false for any other id. A null item also returns
     * false, because item?.itemId is then null and matches no branch. Each handled branch
     * dismisses the popup before acting.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (number == 0) {
            // Open reads the URL from adapter.items[rowPosition], while copy and share read it
            // from obj. Both must refer to the same item.
            if (item?.itemId == R.id.menu_open) {
                popupMenu.dismiss()
                // The owner finishes with RESULT_OK and the URL under "his_url", so whatever
                // started it for a result receives the chosen link.
                val resultIntent = Intent()
                // rowPosition must still index adapter.items, which must be an ArrayList. A stale
                // position or a different item class throws here.
                resultIntent.putExtra(
                    "his_url",
                    ((adapter.items as ArrayList<*>)[rowPosition] as BookmarkItem).url
                )
                adapter.getOwner().setResult(Activity.RESULT_OK, resultIntent)
                adapter.getOwner().finish()
            } else if (item?.itemId == R.id.menu_copy) {
                popupMenu.dismiss()
                val linkUrl = (obj as BookmarkItem).url.toString()
                // Any exception while copying is swallowed, so a failure shows no toast and the
                // method still returns true.
                try {
                    val clipboard = adapter.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", linkUrl)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        adapter.context,
                        adapter.context!!.getString(R.string.toast_link_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ignore: Exception) {
                }
            } else if (item?.itemId == R.id.menu_share) {
                popupMenu.dismiss()
                // isShowingAppAd is set before the chooser is started and is not reset anywhere in
                // this class.
                VidAppOpenManagerClass.isShowingAppAd = true
                try {
                    val linkUrl = (obj as BookmarkItem).url.toString()
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        adapter.context!!.resources.getString(R.string.app_name)
                    )
                    sendIntent.putExtra(Intent.EXTRA_TEXT, linkUrl)
                    adapter.context!!.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "choose one"
                        )
                    )
                } catch (ignore: Exception) {
                }
            } else if (item?.itemId == R.id.menu_delete) {
                popupMenu.dismiss()
                // Only builds a confirmation dialog. The positive button hands rowPosition,
                // anchorView and type 0 to DeleteConfirmListener, and the negative button has no
                // listener, so it just closes the dialog.
                val dialogBuilder = DialogBuilder(
                    adapter.context!!
                )
                dialogBuilder.setMessage(adapter.context!!.resources.getString(R.string.str_dlete_this_his))
                dialogBuilder.setPositiveButton(
                    adapter.context!!.resources.getString(R.string.str_del),
                    DeleteConfirmListener(adapter, rowPosition, anchorView, 0)
                )
                dialogBuilder.setNegativeButton(
                    adapter.context!!.resources.getString(R.string.str_cancel),
                    null
                )
                val dialog = dialogBuilder.create()
                // The listener is attached before show(), so it runs when the dialog first
                // appears, with the same type as the delete listener.
                dialog.setOnShowListener(DialogShowListener(dialog, adapter, 0))
                dialog.show()
            } else {
                return false
            }
            return true
        }
        // History rows take the same steps with HistoryItem casts and pass type 1 to both dialog
        // listeners.
        if (item?.itemId == R.id.menu_open) {
            popupMenu.dismiss()
            val resultIntent = Intent()
            resultIntent.putExtra(
                "his_url",
                ((adapter.items as ArrayList<*>)[rowPosition] as HistoryItem).url
            )
            adapter.getOwner().setResult(Activity.RESULT_OK, resultIntent)
            adapter.getOwner().finish()
        } else if (item?.itemId == R.id.menu_copy) {
            popupMenu.dismiss()
            // Unlike the bookmark branch, copy and share here run without a try, so exceptions
            // from the clipboard, a wrong obj type or startActivity propagate out of
            // onMenuItemClick.
            val linkUrl = (obj as HistoryItem).url.toString()
            val clipboard = adapter.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", linkUrl)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                adapter.context!!,
                adapter.context!!.getString(R.string.toast_link_copy),
                Toast.LENGTH_SHORT
            ).show()
        } else if (item?.itemId == R.id.menu_share) {
            popupMenu.dismiss()
            VidAppOpenManagerClass.isShowingAppAd = true
            val linkUrl = (obj as HistoryItem).url.toString()
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                adapter.context!!.resources.getString(R.string.app_name)
            )
            sendIntent.putExtra(Intent.EXTRA_TEXT, linkUrl)
            adapter.context!!.startActivity(Intent.createChooser(sendIntent, "choose one"))
        } else if (item?.itemId == R.id.menu_delete) {
            popupMenu.dismiss()
            val dialogBuilder = DialogBuilder(
                adapter.context!!
            )
            dialogBuilder.setMessage(adapter.context!!.resources.getString(R.string.str_dlete_this_his))
            dialogBuilder.setPositiveButton(
                adapter.context!!.resources.getString(R.string.str_del),
                DeleteConfirmListener(adapter, rowPosition, anchorView, 1)
            )
            dialogBuilder.setNegativeButton(
                adapter.context!!.resources.getString(R.string.str_cancel),
                null
            )
            val dialog = dialogBuilder.create()
            dialog.setOnShowListener(DialogShowListener(dialog, adapter, 1))
            dialog.show()
        } else {
            return false
        }
        return true
    }
}
