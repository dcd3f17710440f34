/*
 * Builds and shows a bottom sheet listing four hard-coded related apps, and sends the user to the
 * store page of the one they pick. showDialog inflates the layout, opens the sheet fully expanded,
 * builds the FamilyApp list and hands it to FamilyAppAdapter. Open clicks from the adapter go
 * through openApp to openStore. openStore tries the store app first, falls back to a web store
 * link, and logs the package name in every case.
 */
package soldalia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.log.CrashReporter
import app.ui.binding.DialogSoldaLiaBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import pure.video.downloader.videodownloader.R

object SoldaLiaDialog {

    fun showDialog(activity: Activity) {
        try {
            val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
            val binding =
                DialogSoldaLiaBinding.inflate(activity.layoutInflater)
            dialog.setContentView(binding.getRoot())

            // Make the bottom sheet container background transparent and show it expanded
            val bottomSheet = dialog.findViewById<View?>(R.id.design_bottom_sheet)
            // findViewById can return null when the sheet container id is absent; the sheet then
            // keeps its default background and state.
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Fit-to-contents together with STATE_EXPANDED opens the sheet at its full content
                // height instead of stopping at a peek height first.
                behavior.setFitToContents(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // Close button
            binding.closeButton.setOnClickListener { v: View ->
                dismissDialog(
                    dialog,
                    v
                )
            }

            // Family apps list
            val soldaLia: MutableList<FamilyApp> = ArrayList<FamilyApp>()
            soldaLia.add(
                FamilyApp(
                    "Pure Document Reader",
                    ContextCompat.getString(activity, R.string.app_description_pure_document_reader),
                    R.mipmap.app_logo_document_reader,
                    "pure.all.documentreader.office.viewer.filereader"  // Package name
                )
            )

            // Add Pure Browser
            soldaLia.add(
                FamilyApp(
                    "Pure Browser",
                    ContextCompat.getString(activity, R.string.app_description_pure_browser),
                    R.mipmap.app_logo_pure_browser,
                    "pure.lite.browser"  // Package name
                )
            )
            soldaLia.add(
                FamilyApp(
                    "Pure Icon Changer",
                    ContextCompat.getString(activity, R.string.app_description_pure_icon_changer),
                    R.mipmap.app_logo_icon_changer,
                    "pure.iconchanger.shortcut.iconeditor"  // Package name
                )
            )
            soldaLia.add(
                FamilyApp(
                    "QR Code & Barcode Scanner",
                    ContextCompat.getString(activity, R.string.app_description_pure_qrcode_scanner),
                    R.mipmap.app_logo_icon_qrcode_scanner,
                    "pure.qrscanner.qrcodereader.barcodescanner"  // Package name
                )
            )


            // Each row click is routed through openApp to openStore, which receives the activity
            // so it can start the store intent.
            val adapter = FamilyAppAdapter(soldaLia, { app: FamilyApp ->

                    openApp(activity, app)
            })
            binding.appList.setLayoutManager(LinearLayoutManager(activity))
            binding.appList.setAdapter(adapter)
            // Shown only after the adapter is attached. Any exception while building, including
            // resource lookups, is printed and no dialog appears.
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
    }

    private fun openApp(activity: Activity, app: FamilyApp) {
        openStore(activity, app.packageName)
    }


    fun openStore(activity: Activity, packageName: String) {
        // The outer try has no catch, so the finally logs even when both launches fail, and that
        // second failure then propagates to the caller.
        try {
            try {
                val intent: Intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
            } catch (e: Exception) {
                // If Play Store app is not installed, open in browser
                val browserIntent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                activity.startActivity(browserIntent)
            }
        } finally {
            val bundle = Bundle().apply { putString("pkg", packageName) }
            CrashReporter.logEventWithBundle("family_apps", bundle)
        }
    }
}
