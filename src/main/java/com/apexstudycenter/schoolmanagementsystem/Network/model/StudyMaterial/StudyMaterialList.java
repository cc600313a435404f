package com.apexstudycenter.schoolmanagementsystem.Network.model.StudyMaterial;

public class StudyMaterialList {
    private String studyMaterialId, studyMaterialName, studyMaterialFile, studyMaterialFileType,
            mStudyMaterialFileThumbnail, mStudyMaterialCreatedDate, studyMaterialAttempts, mRemainingAttempts;

    public String getStudyMaterialId() { return studyMaterialId; }
    public String getStudyMaterialName() { return studyMaterialName; }
    public String getStudyMaterialFile() { return studyMaterialFile; }
    public String getStudyMaterialFileType() { return studyMaterialFileType; }
    public String getmStudyMaterialFileThumbnail() { return mStudyMaterialFileThumbnail; }
    public String getmStudyMaterialCreatedDate() { return mStudyMaterialCreatedDate; }
    public String getStudyMaterialAttempts() { return studyMaterialAttempts; }
    public String getmRemainingAttempts() { return mRemainingAttempts; }
}
