package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.analysis.sharjah.bean.PagePathDataEntry;

import java.util.Map;

/**
 * Sharjah统计模块（模块名analysis_sharjah）的能力，SharjahAssistHelper、BaseSharjahAssistHelper、EventAssistHelper代理调用
 */
public interface IBBSharjahAnalysis extends IBBAnalysis {

    void accountLoginStatusChange();

    void addPictureBookRecord(String userId, String type, String wordName, String audioName, int backEvent, long backReason, int backType, int backType2, int backType3, int backEvent2, Map<String, String> properties);

    void addPictureBookRecord(int bookId, int fbkey, int appId, int path, int backType, long backType2, int backEvent, int backReason, int remakeCount, int recordId, Map<String, String> properties);

    void aftInit();

    void analyticsTerminate(IEasyExitCallBack easyExitCallBack);

    void audioDownloadCount(String userId, String tgcid, String state, String backType2, String backType3, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties);

    void audioDownloadCount(int tgcid, int backType, String backType2, String backType3, int backEvent, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties);

    void audioPlayError(String userId, String tgcid, String reasonCode, String subcid, String videoId, Map<String, String> properties);

    void audioPlayError(int tgcid, int reasonCode, String subcid, String videoId, String dateEvent, Map<String, String> properties);

    void audioTopicClick(String appId, Map<String, String> properties);

    void audioTopicClick(int tgcid, Map<String, String> properties);

    void customEventsImmediateReport(String eventId, Map<String, String> map);

    void customEventsImmediateReport(String eventId, boolean flag, Map<String, String> map);

    void customEventsImmediateReport(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, Map<String, String> extra);

    void customEventsImmediateReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, Map<String, String> map);

    void customEventsImmediateReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, Map<String, String> map);

    void customEventsImmediateReportWithReadInfo(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, int readType, long readTimeStr, String chapterId, int pageNo, Map<String, String> extra);

    void customEventsImmediateReportWithReadInfo(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, int readType, long readTimeStr, int pageNo, int pageSize, int pageCount, int textCount, Map<String, String> extra);

    void customEventsImmediateReportWithTime(String eventId, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map);

    void customEventsImmediateReportWithTime(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, long readTimeStr, int readType, Map<String, String> extra);

    void customEventsReport(String eventId, Map<String, String> map);

    void customEventsReport(String eventId, boolean flag, Map<String, String> map);

    void customEventsReport(String eventId, int type, Map<String, String> map);

    void customEventsReport(String eventId, int type, boolean flag, Map<String, String> map);

    void customEventsReport(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, Map<String, String> extra);

    void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, int secondValue, Map<String, String> map);

    void customEventsReportWithReadInfo(String eventId, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, Map<String, String> map);

    void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, String content, int firstValue, int secondValue, Map<String, String> map);

    void customEventsReportWithReadInfo(String eventId, int type, boolean flag, boolean secondFlag, int readType, long time, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, Map<String, String> map);

    void customEventsReportWithReadInfo(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, int readType, long readTimeStr, String chapterId, int pageNo, int pageSize, Map<String, String> extra);

    void customEventsReportWithReadInfo(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, int readType, long readTimeStr, int pageNo, int pageSize, int pageCount, int textCount, int chapterId, Map<String, String> extra);

    void customEventsReportWithTime(String eventId, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map);

    void customEventsReportWithTime(String eventId, int type, boolean flag, boolean secondFlag, long time, int timeType, Map<String, String> map);

    void customEventsReportWithTime(String operateCode, PagePathDataEntry originPagePath, PagePathDataEntry destPagePath, boolean isCurrContinue, long readTimeStr, int readType, Map<String, String> extra);

    void customReport(String eventName, Map<String, String> params, Object objSource);

    void customReport(String eventName, int action, Map<String, String> params, Object objSource);

    void eventPot(String actionName);

    void eventPot(String actionName, Map<String, String> propertyMap);

    void eventPot(String actionName, String actionValue);

    void eventPot(String actionName, String actionValue, String actionFlag);

    void eventPot(String actionName, String actionValue, String actionFlag, int moduleType, AnalysisModuleTypeMode... modes);

    void forceAnalyticsTerminate();

    String getDeviceInitInfo();

    void loginAction(long loginTimestamp, String version, int rightsType, long expireTimestamp, long functionId);

    void mediaToSearch(String word, Map<String, String> properties);

    void onPageEnd(String pageName);

    void onPageStart(String pageName);

    void onPause(Context context);

    void onResume(Context context);

    void openToMiniProgram(String appId, String path, String backType2, Map<String, String> properties);

    void playAudioCount(String openSource, int backReason, String backType, String backType2, String searchWord, String searchSource, long startTime, String playEventCode, long videoId, int position, int subjectId, int gradeId, Map<String, String> properties);

    void playAudioCount(int backReason, int backType, int backType2, String searchWord, String searchSource, int videoNum, long startTime, int position, long videoId, int subjectId, int gradeId, int decadePlayCount, Map<String, String> properties);

    void playVideoCount(String openSource, String tgcid, int backReason, String backType, String backType2, String searchWord, String searchSource, String videoNum, long startTime, String playEventCode, long videoId, int position, int subjectId, int gradeId, int isFull, Map<String, String> properties);

    void playVideoCount(String openSource, int backReason, int backType, int backType2, String searchWord, String searchSource, int videoNum, int pageNum, long startTime, int position, long videoId, int subjectId, int gradeId, int unitId, int isFull, Map<String, String> properties);

    void playVideoSoundModeCount(String userId, String tgcid, String state, int function, String fromModule, String videoId, String videoName, long videoDuration, long videoProgress, int currentFileType, int videoPosition, int cardType, Map<String, String> properties);

    void playVideoSoundModeCount(int tgcid, int state, int function, int subcid, String videoId, String videoName, int currentFileType, long videoDuration, long videoProgress, int videoPosition, int cardType, int resourceType, Map<String, String> properties);

    void resetCheckDevelopmentHistroyAlbumInfoMap();

    void saveCourseClockEntry(String vaid, String vaid2, String id, String phone, String lessonId, String stepId, String pushClickId, Map<String, String> properties);

    void saveCourseClockEntry(long oaid, int id, int tagNames, int vaid, int source, int score, String dateEvent, Map<String, String> properties);

    void saveCourseDetailEntry(String number, String messageId, String imgUrl, String timeId, String time, String tagId, int duration, int source, Map<String, String> properties);

    void saveCourseDetailEntry(long oaid, int id, int tagNames, int vaid, int source, int score, int subjectId, int gradeId, Map<String, String> properties);

    void saveCourseListEntry(String vaid, String vaid2, String id, Map<String, String> properties);

    void saveCourseListEntry(long oaid, int id, int tagNames, Map<String, String> properties);

    void saveCourseStepEntry(String number, String messageId, String imgUrl, String timeId, String time, String tagId, int duration, int source, Map<String, String> properties);

    void saveCourseStepEntry(long oaid, int id, int tagNames, int vaid, int source, int score, int subjectId, int gradeId, Map<String, String> properties);

    void saveLightCourseClickEntry(String lessonId, Map<String, String> properties);

    void saveUserAudioEntry(String token, String appId, String path, String backType2);

    void saveUserAudioEntry(int serverChannel, String appId, String path, String backType2);

    void saveUserDistanceEntry(int userId, int startDistance);

    void saveUserUsageEntry(long startTime, int endTime);

    void saveUserVideoEntry(String fbkey, String appId, String path, String backType2);

    void saveUserVideoEntry(int featurename, String appId, String path, String backType2);

    void saveWordCardEntry(String userId, String featurename, int backReason, int backType, int backEvent, int backReason2, int backType2, Map<String, String> properties);

    void saveWordCardEntry(int wordId, String backType, int backReason, int backType2, int searchWord, int searchSource, int videoNum, Map<String, String> properties);

    void saveWordVideoEntry(String userId, String featurename, int backReason, int backType, int backEvent, int backReason2, int backType2, int dateEvent, long appId, int path, int backType3, int backEvent2, Map<String, String> properties);

    void saveWordVideoEntry(int wordId, String backType, int backReason, int backType2, int searchWord, int searchSource, int videoNum, int pageNum, long startTime, int position, int subjectId, int gradeId, Map<String, String> properties);

    void setAiolosParamFetcher(IAiolosParamFetcher paramFetcher);

    void setMsaData(String pushClickId, String updateTime, String lessonId);

    void submitPushClick(String msg);

    void submitToken(String pushToken, int state);

    void temporaryPlayAudioCountToReport(String openSource, int backReason, String backType, String backType2, String searchWord, String searchSource, long backType3, String openSource2, long videoId, int position, int subjectId, int gradeId, int decadePlayCount, Map<String, String> properties);

    void temporaryPlayVideoCountToReport(String openSource, String userId, String backEvent, int subjectId, String backReason, String backType, String backType2, String tagName, String categoryName, long startTime, String playEventCode, long videoId, int videoNum, int pageNum, int position, int gradeId, int isFull, Map<String, String> properties);

    void topicClick(String subjectId, String albumId, Map<String, String> properties);

    void topicClick(int subjectId, int albumId, Map<String, String> properties);

    void updateUserTag(long appId, String version, Map<String, String> properties);

    void uploadDevelopmentHistory();

    void videoDownloadCount(String userId, String tgcid, String state, String backType2, String backType3, String backType4, long backType5, long downloadStartTime, int currentFileType, Map<String, String> properties);

    void videoDownloadCount(int tgcid, int backType, String backType2, String backType3, int backEvent, int backReason, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties);

    void videoPlayError(String userId, String tgcid, String reasonCode, String subcid, String videoId, Map<String, String> properties);

    void videoPlayError(int tgcid, int reasonCode, String subcid, String videoId, String dateEvent, Map<String, String> properties);
}
