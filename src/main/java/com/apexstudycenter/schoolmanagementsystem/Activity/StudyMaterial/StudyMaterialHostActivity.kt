package com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import com.apexstudycenter.schoolmanagementsystem.Network.Webutlis.Links
import com.apexstudycenter.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList
import com.apexstudycenter.schoolmanagementsystem.R
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_study_material.*
import java.net.URL
import java.net.URLEncoder

// None extends another, as the adapter tests each type in turn.
class StudyMaterialActivity : StudyMaterialHostActivity()
class FolderNameActivity : StudyMaterialHostActivity()
class SubFolderActivity : StudyMaterialHostActivity()
class SubSubFolderActivity : StudyMaterialHostActivity()

abstract class StudyMaterialHostActivity : Activity() {
    var list: List<StudyMaterialList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_material)
        api_calling_for_study_material_list()
    }

    fun api_calling_for_study_material_list() {
        post(Links.STUDY_MATERIAL_LIST, "folder_id" to (intent.getStringExtra("folder_id") ?: "0")) {
            list = Gson().fromJson(it, Array<StudyMaterialList>::class.java).toList()
            study_material_rv.adapter = StudyMaterialItemAdapter(intent.getStringExtra("user_type") ?: "4", list, this)
        }
    }

    fun mes() = Toast.makeText(this, R.string.no_attempts_left, Toast.LENGTH_LONG).show()

    // Once the server counts the view, the material opens as the adapter opens it for staff.
    fun api_calling_for_view_study_material(id: String, file: String, type: String) {
        post(Links.VIEW_STUDY_MATERIAL, "study_material_id" to id) {
            val target = when (type) {
                "video link", "video" -> PlayerActivity::class.java
                "file" -> OpenPDFFileActivity::class.java
                else -> MaterialShowActivity::class.java
            }
            val i = Intent(this, target).putExtra("Url_link", file).putExtra("File_Type", type)
            if (target == MaterialShowActivity::class.java) i.putExtra("Header", "")
            startActivity(i)
            api_calling_for_study_material_list()
        }
    }

    fun api_calling_for_delete_study_materil(id: String) {
        post(Links.DELETE_STUDY_MATERIAL, "study_material_id" to id) { api_calling_for_study_material_list() }
    }

    fun edit_study_material(position: Int) {
        val id = list[position].studyMaterialId
        val name = EditText(this)
        name.setText(list[position].studyMaterialName)
        AlertDialog.Builder(this).setTitle("Edit").setView(name).setPositiveButton("Save") { _, _ ->
            post(Links.EDIT_STUDY_MATERIAL, "study_material_id" to id, "study_material_name" to name.text.toString()) {
                api_calling_for_study_material_list()
            }
        }.show()
    }

    // POSTs the form off the UI thread; back on it, onSuccess gets the answer, or a Toast the error.
    private fun post(url: String, vararg form: Pair<String, String>, onSuccess: (String) -> Unit) = Thread {
        var answer = ""
        val error = try {
            val connection = URL(url).openConnection()
            connection.doOutput = true
            val body = form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
            connection.outputStream.write(body.toByteArray())
            answer = connection.inputStream.bufferedReader().readText()
            val json = JsonParser.parseString(answer)
            if (json.isJsonObject && !json.asJsonObject["status"].asBoolean) json.asJsonObject["message"].asString else null
        } catch (e: Exception) {
            e.toString()
        }
        runOnUiThread { if (error == null) onSuccess(answer) else Toast.makeText(this, error, Toast.LENGTH_LONG).show() }
    }.start()
}
