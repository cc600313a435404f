/*
 * Binds a list of study material records into RecyclerView rows, picking an icon by file type,
 * loading a thumbnail with Glide and showing edit and delete controls unless user_type is "4". A
 * row tap for user_type "4" is sent to the hosting activity's view method, gated by the item's
 * attempt counts; for any other user_type it opens a viewer activity chosen by file type. Delete
 * and edit taps pass the item id or position to the host, and each routed call only happens when
 * the context is one of four activity classes. The list and context are fixed when the adapter is
 * built.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.FolderNameActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.MaterialShowActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.OpenPDFFileActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.StudyMaterialActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.SubFolderActivity
import com.apexstudycenter.schoolmanagementsystem.Activity.StudyMaterial.SubSubFolderActivity
import com.apexstudycenter.schoolmanagementsystem.Network.Webutlis.Links
import com.apexstudycenter.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList
import com.apexstudycenter.schoolmanagementsystem.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.study_material_new_item_layout.view.*

class StudyMaterialItemAdapter(
    var user_type: String,
    private var arrayList: List<StudyMaterialList>,
    private val context: Context
) :
    RecyclerView.Adapter<StudyMaterialItemAdapter.ViewHolder>() {

    // Inflates the row layout with the adapter's own context rather than the parent's;
    // attachToRoot is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.study_material_new_item_layout, parent, false)
        return ViewHolder(view)
    }

    // The row count follows the list given at construction, since nothing in this adapter replaces
    // or changes it.
    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Rows are recycled, so every visibility and listener is set again on each bind; otherwise a
    // row could keep the controls or handlers of the item it showed before.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both branches set visibility explicitly so that a recycled row never keeps edit or
        // delete icons left over from a different user_type.
        if (user_type.equals("4")) {
            holder.itemView.delete_icon.visibility = View.GONE
            holder.itemView.edit_icon.visibility = View.GONE
        } else {
            holder.itemView.delete_icon.visibility = View.VISIBLE
            holder.itemView.edit_icon.visibility = View.VISIBLE
        }

        // The type match is case-sensitive; only "photo" also accepts "Photo", so a value such as
        // "File" or "Audio" falls through to the last branch.
        if (arrayList[position].studyMaterialFileType.equals("photo") || arrayList[position].studyMaterialFileType.equals(
                "Photo"
            )
        ) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_gallery))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("file")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_pdf_file))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("audio")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_headphones))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        } else if (arrayList[position].studyMaterialFileType.equals("video link")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        } else {
            // Any type not matched above, including "video", gets the same YouTube icon as "video
            // link"; every branch here hides download_img.
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_youtube))
                .into(holder.itemView.img_icon)
            holder.itemView.download_img.visibility = View.GONE
        }

        // Prefixing with an empty string turns the value into text, so a null name shows as "null"
        // instead of failing.
        holder.itemView.folder_name.text = "" + arrayList[position].studyMaterialName
        // The gradient drawable stays visible while the remote thumbnail loads.
        Glide.with(context)
            .load(arrayList[position].getmStudyMaterialFileThumbnail())
            .placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color))
            .into(holder.itemView.thumbnail_img)
        holder.itemView.created_date_txt.text = "" + arrayList[position].getmStudyMaterialCreatedDate()
        holder.itemView.material_id.text = "" + arrayList[position].studyMaterialId

        // The listener reads arrayList[position] when it runs, using the position captured at bind
        // time.
        holder.itemView.batch_class_cv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // For user_type "4" the viewer is not opened here; the host activity's view method
                // is called with the item's id, file and type.
                if(user_type.equals("4")){
                    // An attempts value of 0 skips the remaining-attempts check, so the item opens
                    // however many attempts remain.
                    if(arrayList[position].studyMaterialAttempts.toInt()!= 0){
                        // Example: attempts 3 with 0 remaining calls mes() and opens nothing,
                        // while attempts 3 with 1 remaining goes on to the view call.
                        if(arrayList[position].getmRemainingAttempts().toInt() == 0){
                            // The four checks are separate ifs, not else-ifs; a context that
                            // matches none of the four classes makes the tap do nothing.
                            if(context is StudyMaterialActivity){
                                context.mes()
                            }
                            if (context is FolderNameActivity){
                                context.mes()
                            }
                            if (context is SubFolderActivity){
                                context.mes()
                            }
                            if (context is SubSubFolderActivity){
                                context.mes()
                            }
                        }else{
                            // Id, file and type are passed in the same order to each of the four
                            // host classes.
                            if(context is StudyMaterialActivity){
                                context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile, arrayList[position].studyMaterialFileType)
                            }
                            if (context is FolderNameActivity){
                                context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile, arrayList[position].studyMaterialFileType)
                            }
                            if(context is SubFolderActivity) {
                                context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile,arrayList[position].studyMaterialFileType)
                            }
                            if (context is SubSubFolderActivity){
                                context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile,arrayList[position].studyMaterialFileType)
                            }
                        }
                    }else{
                        // Same dispatch as the branch above, reached when the item has no attempt
                        // limit.
                        if(context is StudyMaterialActivity){
                            context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile, arrayList[position].studyMaterialFileType)
                        }
                        if (context is FolderNameActivity){
                            context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile, arrayList[position].studyMaterialFileType)
                        }
                        if(context is SubFolderActivity) {
                            context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile,arrayList[position].studyMaterialFileType)
                        }
                        if (context is SubSubFolderActivity){
                            context.api_calling_for_view_study_material(arrayList[position].studyMaterialId, arrayList[position].studyMaterialFile,arrayList[position].studyMaterialFileType)
                        }
                    }
            } else{
                // For other user types the viewer is chosen here by file type, with no attempt
                // check.
                if (arrayList[position].studyMaterialFileType.equals("video link")) {
                    val i = Intent(context, PlayerActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    i.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(i)
                } else if (arrayList[position].studyMaterialFileType.equals("video")) {
                    // "video" goes to the same player as "video link", with the same extras.
                    val i = Intent(context, PlayerActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    i.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(i)
                } else if (arrayList[position].studyMaterialFileType.equals("file")) {
                    // Only the exact type "file" opens the PDF viewer.
                    val i = Intent(context, OpenPDFFileActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    i.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    context.startActivity(i)
                } else {
                    // Every other type, including "photo", "Photo" and "audio", opens
                    // MaterialShowActivity, which is the only target given a "Header" extra.
                    val i = Intent(context, MaterialShowActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Url_link", arrayList[position].studyMaterialFile)
                    i.putExtra("File_Type", arrayList[position].studyMaterialFileType)
                    // The header is passed as an empty string.
                    i.putExtra("Header", "")
                    context.startActivity(i)
                }
            }
        }
    })
        // Delete sends only the material id; the adapter does not remove the row, so its list only
        // changes if the host supplies a new one.
        holder.itemView.delete_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Like the row tap, this does nothing unless the context is one of these four
                // activities.
                if(context is StudyMaterialActivity){
                    context.api_calling_for_delete_study_materil(arrayList[position].studyMaterialId)
                }
                if (context is FolderNameActivity){
                    context.api_calling_for_delete_study_materil(arrayList[position].studyMaterialId)
                }
                if(context is SubFolderActivity) {
                    context.api_calling_for_delete_study_materil(arrayList[position].studyMaterialId)
                }
                if (context is SubSubFolderActivity){
                    context.api_calling_for_delete_study_materil(arrayList[position].studyMaterialId)
                }
            }
        })
        // Edit passes the bind-time adapter position instead of an id, so the host looks the item
        // up by that index.
        holder.itemView.edit_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(context is StudyMaterialActivity){
                    // Each of the four host classes gets the same position.
                    context.edit_study_material(position)
                }
                if (context is FolderNameActivity){
                    context.edit_study_material(position)
                }
                if(context is SubFolderActivity) {
                    context.edit_study_material(position)
                }
                if (context is SubSubFolderActivity){
                    context.edit_study_material(position)
                }


            }
        })

        // download_img is hidden in every type branch above, so this listener only fires if the
        // view is made visible some other way.
        holder.itemView.download_img.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Hands the item's file value and the adapter context to
                // Links.create_image_folder.
                Links.create_image_folder(arrayList[position].studyMaterialFile,context)
            }
        })
    }

    // The holder stores no view references; onBindViewHolder reaches each child through the
    // synthetic itemView properties of the row layout.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

}
