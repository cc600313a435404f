package com.apexstudycenter.schoolmanagementsystem.Network.Webutlis

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.apexstudycenter.schoolmanagementsystem.R

object Links {
    // The stand-in in stubs/ serves here.
    const val BASE_URL = "http://127.0.0.1:8080/"
    const val STUDY_MATERIAL_LIST = BASE_URL + "study_material_list"
    const val VIEW_STUDY_MATERIAL = BASE_URL + "view_study_material"
    const val DELETE_STUDY_MATERIAL = BASE_URL + "delete_study_material"
    const val EDIT_STUDY_MATERIAL = BASE_URL + "edit_study_material"

    // Into the app's own folder under Pictures.
    fun create_image_folder(url: String, context: Context) {
        val uri = Uri.parse(url)
        val file = context.getString(R.string.app_name) + "/" + uri.lastPathSegment
        val request = DownloadManager.Request(uri).setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, file)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
