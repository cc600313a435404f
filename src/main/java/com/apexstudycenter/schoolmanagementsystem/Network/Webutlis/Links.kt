package com.apexstudycenter.schoolmanagementsystem.Network.Webutlis

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.apexstudycenter.schoolmanagementsystem.R
import java.io.File

object Links {
    // The server; the stand-in in stubs/ listens here.
    const val BASE_URL = "http://127.0.0.1:8080/"
    const val STUDY_MATERIAL_LIST = BASE_URL + "study_material_list"
    const val VIEW_STUDY_MATERIAL = BASE_URL + "view_study_material"
    const val DELETE_STUDY_MATERIAL = BASE_URL + "delete_study_material"
    const val EDIT_STUDY_MATERIAL = BASE_URL + "edit_study_material"

    // Downloads url into the app's own folder under Pictures.
    fun create_image_folder(url: String, context: Context) {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val folder = File(pictures, context.getString(R.string.app_name))
        folder.mkdirs()
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri).setDestinationUri(Uri.fromFile(File(folder, uri.lastPathSegment)))
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
