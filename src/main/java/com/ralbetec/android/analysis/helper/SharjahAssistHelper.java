/*
 * Exposes static entry points that forward analytics events, page and lifecycle hooks, login and
 * push data, and session control to the module BBAnalysis returns for the key "analysis_sharjah".
 * Each public method first passes its boxed arguments, a signature string and its parameter
 * classes to PatchProxy.proxy. If a loaded Robust patch reports isSupported, the method returns at
 * once. Otherwise it fetches the module and, if it implements IBBSharjahAnalysis, calls the
 * same-named interface method, in most cases with the arguments unchanged. If the module is
 * missing the call does nothing, and getDeviceInitInfo returns null. The class's own fields are
 * only the patch hook and one join-point static part, and the static initializer builds that
 * static part before getDeviceInitInfo sends its body through IPCIntercept and
 * DeviceInitInfoClosure.
 */
package com.ralbetec.android.analysis.helper;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBSharjahAnalysis;
import com.ralbetec.android.analysis.interfaces.IEasyExitCallBack;
import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every member here is static, so callers use the class directly without creating instances, and
 * the overloads come in pairs that differ only in whether ids are passed as numbers or as strings.
 */
public class SharjahAssistHelper extends BaseSharjahAssistHelper {
    /**
     * Describes the method-execution join point of getDeviceInitInfo. initStaticParts sets it once
     * during class initialization, and each getDeviceInitInfo call reads it to build a fresh
     * JoinPoint.
     */
    private static JoinPoint.StaticPart getDeviceInitInfoStaticPart;
    /**
     * Robust patch hook given to every PatchProxy.proxy call in this class. While it is null no
     * patch applies, isSupported stays false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs when the class is first initialized, so getDeviceInitInfoStaticPart is set before
        // any caller can reach getDeviceInitInfo.
        initStaticParts();
    }

    /**
     * Builds the AspectJ static part that getDeviceInitInfo needs. It is called only from the
     * static initializer, so it runs once per class load.
     */
    private static void initStaticParts() {
        // This step is patched under the descriptor "ajc$preClinit()", not under its own method
        // name, so a patch for it must use that string. If a patch takes this path, the method
        // returns before the assignment below and getDeviceInitInfoStaticPart stays null.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The source file name and owning class given here become the source location recorded on
        // the join points this factory makes.
        Factory factory = new Factory("SharjahAssistHelper.java", SharjahAssistHelper.class);
        // The signature arguments are, in order: modifiers, name, declaring type, empty parameter
        // types, empty parameter names, empty exception types, and the String return type.
        // Together they describe getDeviceInitInfo as a no-argument method returning
        // java.lang.String, so they need to change if that method's signature changes.
        getDeviceInitInfoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDeviceInitInfo", "com.ralbetec.android.analysis.helper.SharjahAssistHelper", "", "", "", "java.lang.String"), 548);
    }

    /**
     * Reports a topic click with numeric ids. Example: topicClick(3, 7, props) boxes to {3, 7,
     * props} and is checked against "topicClick(int,int,Map)" with classes {int, int, Map}. With
     * no patch it ends in IBBSharjahAnalysis.topicClick(3, 7, props).
     */
    public static void topicClick(int subjectId, int albumId, Map<String, String> properties) {
        // Primitives are boxed because PatchProxy.proxy takes an Object array. The array order
        // must match the descriptor and class array below, one entry per parameter.
        Object[] objArr = {new Integer(subjectId), new Integer(albumId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Integer.TYPE is the class of primitive int. It is held once because the class array
        // lists it twice, and Integer.class would describe a different signature.
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "topicClick(int,int,Map)", new Class[]{cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The module is looked up on every call instead of being cached, so a module registered or
        // replaced later is picked up. A null result, or a module that does not implement
        // IBBSharjahAnalysis, turns the call into a silent no-op.
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).topicClick(subjectId, albumId, properties);
        }
    }

    /**
     * String-id overload of the same report. Its own descriptor "topicClick(String,String,Map)"
     * lets a patch target it apart from the int form, and the call goes to the interface's String
     * overload.
     */
    public static void topicClick(String subjectId, String albumId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{subjectId, albumId, properties}, null, changeQuickRedirect, true, "topicClick(String,String,Map)", new Class[]{String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).topicClick(subjectId, albumId, properties);
        }
    }

    /**
     * Forwards a search word and its extra properties. Neither argument is checked here, so a null
     * word or null map reaches the module as given.
     */
    public static void mediaToSearch(String word, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{word, properties}, null, changeQuickRedirect, true, "mediaToSearch(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).mediaToSearch(word, properties);
        }
    }

    /**
     * Numeric form of the video-play report, with sixteen parameters. startTime and videoId are
     * long and are boxed as Long, and the other numbers are boxed as Integer. The object array,
     * the descriptor string and the class array all list the parameters in declaration order, so
     * all three must be edited together.
     */
    public static void playVideoCount(String openSource, int backReason, int backType, int backType2, String searchWord, String searchSource, int videoNum, int pageNum, long startTime, int position, long videoId, int subjectId, int gradeId, int unitId, int isFull, Map<String, String> properties) {
        Object[] objArr = {openSource, new Integer(backReason), new Integer(backType), new Integer(backType2), searchWord, searchSource, new Integer(videoNum), new Integer(pageNum), new Long(startTime), new Integer(position), new Long(videoId), new Integer(subjectId), new Integer(gradeId), new Integer(unitId), new Integer(isFull), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The class array uses Long.TYPE for the two long slots, the ninth and eleventh entries.
        // Swapping in Integer.TYPE there would describe a signature this method does not have.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playVideoCount(String,int,int,int,String,String,int,int,long,int,long,int,int,int,int,Map)", new Class[]{String.class, cls, cls, cls, String.class, String.class, cls, cls, Long.TYPE, cls, Long.TYPE, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        // All sixteen arguments go to the interface in the same order they arrived, with no
        // conversion between the int and String forms.
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playVideoCount(openSource, backReason, backType, backType2, searchWord, searchSource, videoNum, pageNum, startTime, position, videoId, subjectId, gradeId, unitId, isFull, properties);
        }
    }

    /**
     * Second video-play form, also sixteen parameters. It carries tgcid, backType, backType2,
     * videoNum and playEventCode as strings and keeps backReason, position, subjectId, gradeId and
     * isFull as int. Java picks this overload when the second argument is a String instead of an
     * int.
     */
    public static void playVideoCount(String openSource, String tgcid, int backReason, String backType, String backType2, String searchWord, String searchSource, String videoNum, long startTime, String playEventCode, long videoId, int position, int subjectId, int gradeId, int isFull, Map<String, String> properties) {
        Object[] objArr = {openSource, tgcid, new Integer(backReason), backType, backType2, searchWord, searchSource, videoNum, new Long(startTime), playEventCode, new Long(videoId), new Integer(position), new Integer(subjectId), new Integer(gradeId), new Integer(isFull), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The descriptor lists the types in declaration order, for example String,String,int for
        // openSource, tgcid, backReason. A patch written for the int overload does not match this
        // string.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playVideoCount(String,String,int,String,String,String,String,String,long,String,long,int,int,int,int,Map)", new Class[]{String.class, String.class, cls, String.class, String.class, String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playVideoCount(openSource, tgcid, backReason, backType, backType2, searchWord, searchSource, videoNum, startTime, playEventCode, videoId, position, subjectId, gradeId, isFull, properties);
        }
    }

    /**
     * Single-form report with eighteen parameters and no overload. startTime and videoId are the
     * only long values and are boxed as Long. subjectId, videoNum, pageNum, position, gradeId and
     * isFull are boxed as Integer, and the rest are strings passed as given.
     */
    public static void temporaryPlayVideoCountToReport(String openSource, String userId, String backEvent, int subjectId, String backReason, String backType, String backType2, String tagName, String categoryName, long startTime, String playEventCode, long videoId, int videoNum, int pageNum, int position, int gradeId, int isFull, Map<String, String> properties) {
        Object[] objArr = {openSource, userId, backEvent, new Integer(subjectId), backReason, backType, backType2, tagName, categoryName, new Long(startTime), playEventCode, new Long(videoId), new Integer(videoNum), new Integer(pageNum), new Integer(position), new Integer(gradeId), new Integer(isFull), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "temporaryPlayVideoCountToReport(String,String,String,int,String,String,String,String,String,long,String,long,int,int,int,int,int,Map)", new Class[]{String.class, String.class, String.class, cls, String.class, String.class, String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, cls, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        // Forwards all eighteen values positionally. A reordering on either side of this call
        // would silently shift values between same-typed String or int parameters.
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).temporaryPlayVideoCountToReport(openSource, userId, backEvent, subjectId, backReason, backType, backType2, tagName, categoryName, startTime, playEventCode, videoId, videoNum, pageNum, position, gradeId, isFull, properties);
        }
    }

    /**
     * Numeric form of the sound-mode play report, with thirteen parameters. videoDuration and
     * videoProgress are long, and currentFileType comes before those two longs in this form.
     */
    public static void playVideoSoundModeCount(int tgcid, int state, int function, int subcid, String videoId, String videoName, int currentFileType, long videoDuration, long videoProgress, int videoPosition, int cardType, int resourceType, Map<String, String> properties) {
        Object[] objArr = {new Integer(tgcid), new Integer(state), new Integer(function), new Integer(subcid), videoId, videoName, new Integer(currentFileType), new Long(videoDuration), new Long(videoProgress), new Integer(videoPosition), new Integer(cardType), new Integer(resourceType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The descriptor reads int,int,int,int,String,String,int,long,long,int,int,int,Map,
        // matching the boxed array entry for entry.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playVideoSoundModeCount(int,int,int,int,String,String,int,long,long,int,int,int,Map)", new Class[]{cls, cls, cls, cls, String.class, String.class, cls, Long.TYPE, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playVideoSoundModeCount(tgcid, state, function, subcid, videoId, videoName, currentFileType, videoDuration, videoProgress, videoPosition, cardType, resourceType, properties);
        }
    }

    /**
     * String form of the sound-mode report, with thirteen parameters. Here currentFileType comes
     * after videoDuration and videoProgress, and the ids userId, tgcid and state are strings. The
     * two forms differ by their first parameter type, int or String.
     */
    public static void playVideoSoundModeCount(String userId, String tgcid, String state, int function, String fromModule, String videoId, String videoName, long videoDuration, long videoProgress, int currentFileType, int videoPosition, int cardType, Map<String, String> properties) {
        Object[] objArr = {userId, tgcid, state, new Integer(function), fromModule, videoId, videoName, new Long(videoDuration), new Long(videoProgress), new Integer(currentFileType), new Integer(videoPosition), new Integer(cardType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The class array puts Long.TYPE at the eighth and ninth positions, matching videoDuration
        // and videoProgress, before the int for currentFileType.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playVideoSoundModeCount(String,String,String,int,String,String,String,long,long,int,int,int,Map)", new Class[]{String.class, String.class, String.class, cls, String.class, String.class, String.class, Long.TYPE, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playVideoSoundModeCount(userId, tgcid, state, function, fromModule, videoId, videoName, videoDuration, videoProgress, currentFileType, videoPosition, cardType, properties);
        }
    }

    /**
     * Numeric form of the video download report, with ten parameters. backType2 and backType3 are
     * strings even here, and backType4 and downloadStartTime are long.
     */
    public static void videoDownloadCount(int tgcid, int backType, String backType2, String backType3, int backEvent, int backReason, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties) {
        Object[] objArr = {new Integer(tgcid), new Integer(backType), backType2, backType3, new Integer(backEvent), new Integer(backReason), new Long(backType4), new Long(downloadStartTime), new Integer(currentFileType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The descriptor "videoDownloadCount(int,int,String,String,int,int,long,long,int,Map)"
        // must keep the two String slots in third and fourth place to match the boxed array.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "videoDownloadCount(int,int,String,String,int,int,long,long,int,Map)", new Class[]{cls, cls, String.class, String.class, cls, cls, Long.TYPE, Long.TYPE, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).videoDownloadCount(tgcid, backType, backType2, backType3, backEvent, backReason, backType4, downloadStartTime, currentFileType, properties);
        }
    }

    /**
     * String form of the video download report, with ten parameters. Six leading strings are
     * followed by two longs and one int, and overload choice rests on the first argument being a
     * String.
     */
    public static void videoDownloadCount(String userId, String tgcid, String state, String backType2, String backType3, String backType4, long backType5, long downloadStartTime, int currentFileType, Map<String, String> properties) {
        Object[] objArr = {userId, tgcid, state, backType2, backType3, backType4, new Long(backType5), new Long(downloadStartTime), new Integer(currentFileType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "videoDownloadCount(String,String,String,String,String,String,long,long,int,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Long.TYPE, Long.TYPE, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        // The arguments pass through unchanged. This class does not convert between the numeric
        // and string id forms.
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).videoDownloadCount(userId, tgcid, state, backType2, backType3, backType4, backType5, downloadStartTime, currentFileType, properties);
        }
    }

    /**
     * Audio-play report with fourteen parameters and no overload. backType3 and videoId are long,
     * and openSource2 is a second String that sits between those two longs.
     */
    public static void temporaryPlayAudioCountToReport(String openSource, int backReason, String backType, String backType2, String searchWord, String searchSource, long backType3, String openSource2, long videoId, int position, int subjectId, int gradeId, int decadePlayCount, Map<String, String> properties) {
        Object[] objArr = {openSource, new Integer(backReason), backType, backType2, searchWord, searchSource, new Long(backType3), openSource2, new Long(videoId), new Integer(position), new Integer(subjectId), new Integer(gradeId), new Integer(decadePlayCount), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The class array alternates String and Long.TYPE in the middle, String, long, String,
        // long, in the same order as the boxed values.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "temporaryPlayAudioCountToReport(String,int,String,String,String,String,long,String,long,int,int,int,int,Map)", new Class[]{String.class, cls, String.class, String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).temporaryPlayAudioCountToReport(openSource, backReason, backType, backType2, searchWord, searchSource, backType3, openSource2, videoId, position, subjectId, gradeId, decadePlayCount, properties);
        }
    }

    /**
     * Numeric form of the audio-play report, with thirteen parameters. startTime and videoId are
     * long, backReason, backType and backType2 are int, and decadePlayCount comes last before the
     * map.
     */
    public static void playAudioCount(int backReason, int backType, int backType2, String searchWord, String searchSource, int videoNum, long startTime, int position, long videoId, int subjectId, int gradeId, int decadePlayCount, Map<String, String> properties) {
        Object[] objArr = {new Integer(backReason), new Integer(backType), new Integer(backType2), searchWord, searchSource, new Integer(videoNum), new Long(startTime), new Integer(position), new Long(videoId), new Integer(subjectId), new Integer(gradeId), new Integer(decadePlayCount), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playAudioCount(int,int,int,String,String,int,long,int,long,int,int,int,Map)", new Class[]{cls, cls, cls, String.class, String.class, cls, Long.TYPE, cls, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playAudioCount(backReason, backType, backType2, searchWord, searchSource, videoNum, startTime, position, videoId, subjectId, gradeId, decadePlayCount, properties);
        }
    }

    /**
     * String form of the audio-play report, with thirteen parameters. It starts with openSource,
     * takes backType and backType2 as strings, adds playEventCode, and has no decadePlayCount.
     */
    public static void playAudioCount(String openSource, int backReason, String backType, String backType2, String searchWord, String searchSource, long startTime, String playEventCode, long videoId, int position, int subjectId, int gradeId, Map<String, String> properties) {
        Object[] objArr = {openSource, new Integer(backReason), backType, backType2, searchWord, searchSource, new Long(startTime), playEventCode, new Long(videoId), new Integer(position), new Integer(subjectId), new Integer(gradeId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Both playAudioCount forms have thirteen parameters, so only their descriptors and class
        // arrays tell a patch which one it is handling.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "playAudioCount(String,int,String,String,String,String,long,String,long,int,int,int,Map)", new Class[]{String.class, cls, String.class, String.class, String.class, String.class, Long.TYPE, String.class, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).playAudioCount(openSource, backReason, backType, backType2, searchWord, searchSource, startTime, playEventCode, videoId, position, subjectId, gradeId, properties);
        }
    }

    /**
     * Numeric form of the audio download report, with nine parameters. It has the same layout as
     * videoDownloadCount's numeric form minus backReason, with backType4 and downloadStartTime as
     * long.
     */
    public static void audioDownloadCount(int tgcid, int backType, String backType2, String backType3, int backEvent, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties) {
        Object[] objArr = {new Integer(tgcid), new Integer(backType), backType2, backType3, new Integer(backEvent), new Long(backType4), new Long(downloadStartTime), new Integer(currentFileType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "audioDownloadCount(int,int,String,String,int,long,long,int,Map)", new Class[]{cls, cls, String.class, String.class, cls, Long.TYPE, Long.TYPE, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioDownloadCount(tgcid, backType, backType2, backType3, backEvent, backType4, downloadStartTime, currentFileType, properties);
        }
    }

    /**
     * String form of the audio download report, with nine parameters. Five strings are followed by
     * two longs, the int currentFileType and the map.
     */
    public static void audioDownloadCount(String userId, String tgcid, String state, String backType2, String backType3, long backType4, long downloadStartTime, int currentFileType, Map<String, String> properties) {
        Object[] objArr = {userId, tgcid, state, backType2, backType3, new Long(backType4), new Long(downloadStartTime), new Integer(currentFileType), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The descriptor lists five String types before the two longs. Adding or removing a string
        // parameter means updating this string, the class array and the boxed array together.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "audioDownloadCount(String,String,String,String,String,long,long,int,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, Long.TYPE, Long.TYPE, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioDownloadCount(userId, tgcid, state, backType2, backType3, backType4, downloadStartTime, currentFileType, properties);
        }
    }

    /**
     * Reports an audio topic click by numeric id. The class array is inline here because
     * Integer.TYPE appears only once.
     */
    public static void audioTopicClick(int tgcid, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{new Integer(tgcid), properties}, null, changeQuickRedirect, true, "audioTopicClick(int,Map)", new Class[]{Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioTopicClick(tgcid, properties);
        }
    }

    /**
     * String-id overload of audioTopicClick. A null appId reaches the module unchanged.
     */
    public static void audioTopicClick(String appId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{appId, properties}, null, changeQuickRedirect, true, "audioTopicClick(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioTopicClick(appId, properties);
        }
    }

    /**
     * Forwards a mini-program open with appId, path and backType2 as strings plus properties, all
     * passed in the same order.
     */
    public static void openToMiniProgram(String appId, String path, String backType2, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{appId, path, backType2, properties}, null, changeQuickRedirect, true, "openToMiniProgram(String,String,String,Map)", new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).openToMiniProgram(appId, path, backType2, properties);
        }
    }

    /**
     * Numeric form of the video play error report: tgcid and reasonCode are int, and subcid,
     * videoId and dateEvent are strings.
     */
    public static void videoPlayError(int tgcid, int reasonCode, String subcid, String videoId, String dateEvent, Map<String, String> properties) {
        Object[] objArr = {new Integer(tgcid), new Integer(reasonCode), subcid, videoId, dateEvent, properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "videoPlayError(int,int,String,String,String,Map)", new Class[]{cls, cls, String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).videoPlayError(tgcid, reasonCode, subcid, videoId, dateEvent, properties);
        }
    }

    /**
     * String form of the video play error report, where every parameter except the map is a
     * String, including reasonCode. It has no dateEvent and adds userId first.
     */
    public static void videoPlayError(String userId, String tgcid, String reasonCode, String subcid, String videoId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{userId, tgcid, reasonCode, subcid, videoId, properties}, null, changeQuickRedirect, true, "videoPlayError(String,String,String,String,String,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).videoPlayError(userId, tgcid, reasonCode, subcid, videoId, properties);
        }
    }

    /**
     * Numeric form of the audio play error report, with the same shape as videoPlayError's numeric
     * form but forwarded to audioPlayError on the interface.
     */
    public static void audioPlayError(int tgcid, int reasonCode, String subcid, String videoId, String dateEvent, Map<String, String> properties) {
        Object[] objArr = {new Integer(tgcid), new Integer(reasonCode), subcid, videoId, dateEvent, properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "audioPlayError(int,int,String,String,String,Map)", new Class[]{cls, cls, String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioPlayError(tgcid, reasonCode, subcid, videoId, dateEvent, properties);
        }
    }

    /**
     * String form of the audio play error report, with six parameters of which the first five are
     * strings.
     */
    public static void audioPlayError(String userId, String tgcid, String reasonCode, String subcid, String videoId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{userId, tgcid, reasonCode, subcid, videoId, properties}, null, changeQuickRedirect, true, "audioPlayError(String,String,String,String,String,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).audioPlayError(userId, tgcid, reasonCode, subcid, videoId, properties);
        }
    }

    /**
     * Custom event without a source object. It delegates to the three-argument form with objSource
     * null, so this call goes through two patch checks and a patch on either descriptor can take
     * it over.
     */
    public static void customReport(String eventName, Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, null, changeQuickRedirect, true, "customReport(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The (Object) cast fixes the null literal to the objSource parameter of
        // customReport(String,Map,Object).
        customReport(eventName, params, (Object) null);
    }

    /**
     * Custom event with an int action and no source object. It delegates to the four-argument form
     * with objSource null, which runs its own patch check.
     */
    public static void customReport(String eventName, int action, Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{eventName, new Integer(action), params}, null, changeQuickRedirect, true, "customReport(String,int,Map)", new Class[]{String.class, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        customReport(eventName, action, params, (Object) null);
    }

    /**
     * Forwards eventName, params and objSource unchanged. Both the two-argument form and direct
     * callers end here.
     */
    public static void customReport(String eventName, Map<String, String> params, Object objSource) {
        if (PatchProxy.proxy(new Object[]{eventName, params, objSource}, null, changeQuickRedirect, true, "customReport(String,Map,Object)", new Class[]{String.class, Map.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).customReport(eventName, params, objSource);
        }
    }

    /**
     * Four-argument custom report. It forwards the action code unchanged and is the end point of
     * the int-action delegation chain.
     */
    public static void customReport(String eventName, int action, Map<String, String> params, Object objSource) {
        if (PatchProxy.proxy(new Object[]{eventName, new Integer(action), params, objSource}, null, changeQuickRedirect, true, "customReport(String,int,Map,Object)", new Class[]{String.class, Integer.TYPE, Map.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).customReport(eventName, action, params, objSource);
        }
    }

    /**
     * Records a usage entry with startTime as long and endTime as int. The class array {long, int}
     * must follow that mixed order.
     */
    public static void saveUserUsageEntry(long startTime, int endTime) {
        if (PatchProxy.proxy(new Object[]{new Long(startTime), new Integer(endTime)}, null, changeQuickRedirect, true, "saveUserUsageEntry(long,int)", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserUsageEntry(startTime, endTime);
        }
    }

    /**
     * Forwards two int values, boxed in argument order and matched against
     * "saveUserDistanceEntry(int,int)".
     */
    public static void saveUserDistanceEntry(int userId, int startDistance) {
        Object[] objArr = {new Integer(userId), new Integer(startDistance)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveUserDistanceEntry(int,int)", new Class[]{cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserDistanceEntry(userId, startDistance);
        }
    }

    /**
     * Numeric-first overload of saveUserVideoEntry: an int followed by three strings.
     */
    public static void saveUserVideoEntry(int featurename, String appId, String path, String backType2) {
        if (PatchProxy.proxy(new Object[]{new Integer(featurename), appId, path, backType2}, null, changeQuickRedirect, true, "saveUserVideoEntry(int,String,String,String)", new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserVideoEntry(featurename, appId, path, backType2);
        }
    }

    /**
     * String-first overload of saveUserVideoEntry. Java selects it when the first argument is a
     * String, and a null literal there resolves here because int cannot be null.
     */
    public static void saveUserVideoEntry(String fbkey, String appId, String path, String backType2) {
        if (PatchProxy.proxy(new Object[]{fbkey, appId, path, backType2}, null, changeQuickRedirect, true, "saveUserVideoEntry(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserVideoEntry(fbkey, appId, path, backType2);
        }
    }

    /**
     * Numeric-first overload of saveUserAudioEntry, with the int serverChannel followed by three
     * strings.
     */
    public static void saveUserAudioEntry(int serverChannel, String appId, String path, String backType2) {
        if (PatchProxy.proxy(new Object[]{new Integer(serverChannel), appId, path, backType2}, null, changeQuickRedirect, true, "saveUserAudioEntry(int,String,String,String)", new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserAudioEntry(serverChannel, appId, path, backType2);
        }
    }

    /**
     * String-first overload of saveUserAudioEntry. token, appId, path and backType2 pass straight
     * through.
     */
    public static void saveUserAudioEntry(String token, String appId, String path, String backType2) {
        if (PatchProxy.proxy(new Object[]{token, appId, path, backType2}, null, changeQuickRedirect, true, "saveUserAudioEntry(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveUserAudioEntry(token, appId, path, backType2);
        }
    }

    /**
     * Zero-argument call. Empty Object and Class arrays are still built for the patch check, and
     * the descriptor copies the method name exactly as spelled.
     */
    public static void resetCheckDevelopmentHistroyAlbumInfoMap() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "resetCheckDevelopmentHistroyAlbumInfoMap()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).resetCheckDevelopmentHistroyAlbumInfoMap();
        }
    }

    /**
     * Hands the exit callback to the module. This class never invokes easyExitCallBack itself, so
     * when no IBBSharjahAnalysis module is registered the callback is not called from here.
     */
    public static void analyticsTerminate(IEasyExitCallBack easyExitCallBack) {
        if (PatchProxy.proxy(new Object[]{easyExitCallBack}, null, changeQuickRedirect, true, "analyticsTerminate(IEasyExitCallBack)", new Class[]{IEasyExitCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).analyticsTerminate(easyExitCallBack);
        }
    }

    /**
     * Zero-argument terminate request. Unlike analyticsTerminate it carries no callback, so the
     * caller gets no completion signal through this class.
     */
    public static void forceAnalyticsTerminate() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "forceAnalyticsTerminate()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).forceAnalyticsTerminate();
        }
    }

    /**
     * Forwards a push token string with an int state, matched against "submitToken(String,int)".
     */
    public static void submitToken(String pushToken, int state) {
        if (PatchProxy.proxy(new Object[]{pushToken, new Integer(state)}, null, changeQuickRedirect, true, "submitToken(String,int)", new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).submitToken(pushToken, state);
        }
    }

    /**
     * Forwards a long appId, boxed as Long, with a version string and properties.
     */
    public static void updateUserTag(long appId, String version, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{new Long(appId), version, properties}, null, changeQuickRedirect, true, "updateUserTag(long,String,Map)", new Class[]{Long.TYPE, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).updateUserTag(appId, version, properties);
        }
    }

    /**
     * Forwards a single message string. A null msg is passed on unchanged.
     */
    public static void submitPushClick(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "submitPushClick(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).submitPushClick(msg);
        }
    }

    /**
     * Login report with three long values and one int. The class array {long, String, int, long,
     * long} lines up with loginTimestamp, version, rightsType, expireTimestamp and functionId.
     */
    public static void loginAction(long loginTimestamp, String version, int rightsType, long expireTimestamp, long functionId) {
        Object[] objArr = {new Long(loginTimestamp), version, new Integer(rightsType), new Long(expireTimestamp), new Long(functionId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "loginAction(long,String,int,long,long)", new Class[]{Long.TYPE, String.class, cls, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).loginAction(loginTimestamp, version, rightsType, expireTimestamp, functionId);
        }
    }

    /**
     * Zero-argument notification forwarded as-is. No login state is read or stored in this class.
     */
    public static void accountLoginStatusChange() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "accountLoginStatusChange()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).accountLoginStatusChange();
        }
    }

    /**
     * Returns the module's device init info as a String. A supported patch result is returned
     * directly. Otherwise the body runs through IPCIntercept's around advice, with this as the
     * only method here that goes through an interceptor. The JoinPoint is built with null this and
     * target because the method is static, and the final cast means a non-String result from the
     * interceptor throws ClassCastException.
     */
    @IPCAnnotation
    public static String getDeviceInitInfo() {
        // String.class is given as the return type so that a patch's result can be cast to String
        // on the next lines.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDeviceInitInfo()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Routes the call through the IPC interceptor, which runs the body via the closure.
        JoinPoint joinPoint = Factory.makeJP(getDeviceInitInfoStaticPart, null, null);
        // aspectOf returns the IPCIntercept aspect instance whose around advice decides how the
        // closure is run.
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // The join point is the closure's only state entry. DeviceInitInfoClosure.run reads it
        // back as state[0], so this array layout and that index must change together.
        Object[] closureState = {joinPoint};
        // The flag value is passed to linkClosureAndJoinPoint unchanged, and the resulting join
        // point is what around receives. A null return passes through the cast as null.
        return (String) intercept.around(new DeviceInitInfoClosure(closureState).linkClosureAndJoinPoint(65536));
    }

    /**
     * Performs the actual lookup and is called from DeviceInitInfoClosure.run with the join point
     * from the closure state. It has no patch check of its own, since the patch check already
     * happened in getDeviceInitInfo and in run.
     */
    static final String getDeviceInitInfoBody(JoinPoint joinPoint) {
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            return ((IBBSharjahAnalysis) analysis).getDeviceInitInfo();
        }
        // Returns null when the module is missing or is not an IBBSharjahAnalysis, so callers of
        // getDeviceInitInfo must handle a null result.
        return null;
    }

    /**
     * Zero-argument upload request, forwarded to the module as-is with no data built here.
     */
    public static void uploadDevelopmentHistory() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "uploadDevelopmentHistory()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).uploadDevelopmentHistory();
        }
    }

    /**
     * Forwards three strings, pushClickId, updateTime and lessonId, in the order given.
     */
    public static void setMsaData(String pushClickId, String updateTime, String lessonId) {
        if (PatchProxy.proxy(new Object[]{pushClickId, updateTime, lessonId}, null, changeQuickRedirect, true, "setMsaData(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).setMsaData(pushClickId, updateTime, lessonId);
        }
    }

    /**
     * Numeric form of the course detail entry, with nine parameters. oaid is the only long,
     * followed by seven ints and the map.
     */
    public static void saveCourseDetailEntry(long oaid, int id, int tagNames, int vaid, int source, int score, int subjectId, int gradeId, Map<String, String> properties) {
        Object[] objArr = {new Long(oaid), new Integer(id), new Integer(tagNames), new Integer(vaid), new Integer(source), new Integer(score), new Integer(subjectId), new Integer(gradeId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // The class array is Long.TYPE then seven Integer.TYPE entries then Map, one for each
        // boxed value above.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseDetailEntry(long,int,int,int,int,int,int,int,Map)", new Class[]{Long.TYPE, cls, cls, cls, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseDetailEntry(oaid, id, tagNames, vaid, source, score, subjectId, gradeId, properties);
        }
    }

    /**
     * String form of the course detail entry, with nine parameters: six strings, then duration and
     * source as int, then properties.
     */
    public static void saveCourseDetailEntry(String number, String messageId, String imgUrl, String timeId, String time, String tagId, int duration, int source, Map<String, String> properties) {
        Object[] objArr = {number, messageId, imgUrl, timeId, time, tagId, new Integer(duration), new Integer(source), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseDetailEntry(String,String,String,String,String,String,int,int,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseDetailEntry(number, messageId, imgUrl, timeId, time, tagId, duration, source, properties);
        }
    }

    /**
     * Numeric form of the course list entry: a long oaid, two ints and properties.
     */
    public static void saveCourseListEntry(long oaid, int id, int tagNames, Map<String, String> properties) {
        Object[] objArr = {new Long(oaid), new Integer(id), new Integer(tagNames), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseListEntry(long,int,int,Map)", new Class[]{Long.TYPE, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseListEntry(oaid, id, tagNames, properties);
        }
    }

    /**
     * String form of the course list entry: three strings and properties. The overload is chosen
     * by the first argument being a String instead of a long.
     */
    public static void saveCourseListEntry(String vaid, String vaid2, String id, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{vaid, vaid2, id, properties}, null, changeQuickRedirect, true, "saveCourseListEntry(String,String,String,Map)", new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseListEntry(vaid, vaid2, id, properties);
        }
    }

    /**
     * Numeric form of the course clock entry, with eight parameters. It has five ints after the
     * long oaid and a dateEvent String before the map.
     */
    public static void saveCourseClockEntry(long oaid, int id, int tagNames, int vaid, int source, int score, String dateEvent, Map<String, String> properties) {
        Object[] objArr = {new Long(oaid), new Integer(id), new Integer(tagNames), new Integer(vaid), new Integer(source), new Integer(score), dateEvent, properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseClockEntry(long,int,int,int,int,int,String,Map)", new Class[]{Long.TYPE, cls, cls, cls, cls, cls, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseClockEntry(oaid, id, tagNames, vaid, source, score, dateEvent, properties);
        }
    }

    /**
     * String form of the course clock entry: seven strings and properties. Every non-map value is
     * passed as a String.
     */
    public static void saveCourseClockEntry(String vaid, String vaid2, String id, String phone, String lessonId, String stepId, String pushClickId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{vaid, vaid2, id, phone, lessonId, stepId, pushClickId, properties}, null, changeQuickRedirect, true, "saveCourseClockEntry(String,String,String,String,String,String,String,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseClockEntry(vaid, vaid2, id, phone, lessonId, stepId, pushClickId, properties);
        }
    }

    /**
     * Numeric form of the course step entry, with the same nine-parameter layout as
     * saveCourseDetailEntry's numeric form but forwarded to saveCourseStepEntry.
     */
    public static void saveCourseStepEntry(long oaid, int id, int tagNames, int vaid, int source, int score, int subjectId, int gradeId, Map<String, String> properties) {
        Object[] objArr = {new Long(oaid), new Integer(id), new Integer(tagNames), new Integer(vaid), new Integer(source), new Integer(score), new Integer(subjectId), new Integer(gradeId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseStepEntry(long,int,int,int,int,int,int,int,Map)", new Class[]{Long.TYPE, cls, cls, cls, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseStepEntry(oaid, id, tagNames, vaid, source, score, subjectId, gradeId, properties);
        }
    }

    /**
     * String form of the course step entry, with the same layout as saveCourseDetailEntry's String
     * form: six strings, two ints and the map.
     */
    public static void saveCourseStepEntry(String number, String messageId, String imgUrl, String timeId, String time, String tagId, int duration, int source, Map<String, String> properties) {
        Object[] objArr = {number, messageId, imgUrl, timeId, time, tagId, new Integer(duration), new Integer(source), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveCourseStepEntry(String,String,String,String,String,String,int,int,Map)", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveCourseStepEntry(number, messageId, imgUrl, timeId, time, tagId, duration, source, properties);
        }
    }

    /**
     * Numeric form of the picture book record, with eleven parameters. The sixth, backType2, is
     * long, and every other value before the map is int.
     */
    public static void addPictureBookRecord(int bookId, int fbkey, int appId, int path, int backType, long backType2, int backEvent, int backReason, int remakeCount, int recordId, Map<String, String> properties) {
        Object[] objArr = {new Integer(bookId), new Integer(fbkey), new Integer(appId), new Integer(path), new Integer(backType), new Long(backType2), new Integer(backEvent), new Integer(backReason), new Integer(remakeCount), new Integer(recordId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        // Long.TYPE sits at the sixth position of the class array, matching backType2.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "addPictureBookRecord(int,int,int,int,int,long,int,int,int,int,Map)", new Class[]{cls, cls, cls, cls, cls, Long.TYPE, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).addPictureBookRecord(bookId, fbkey, appId, path, backType, backType2, backEvent, backReason, remakeCount, recordId, properties);
        }
    }

    /**
     * String form of the picture book record, with eleven parameters: four strings, then an int, a
     * long backReason, four ints and the map.
     */
    public static void addPictureBookRecord(String userId, String type, String wordName, String audioName, int backEvent, long backReason, int backType, int backType2, int backType3, int backEvent2, Map<String, String> properties) {
        Object[] objArr = {userId, type, wordName, audioName, new Integer(backEvent), new Long(backReason), new Integer(backType), new Integer(backType2), new Integer(backType3), new Integer(backEvent2), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "addPictureBookRecord(String,String,String,String,int,long,int,int,int,int,Map)", new Class[]{String.class, String.class, String.class, String.class, cls, Long.TYPE, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).addPictureBookRecord(userId, type, wordName, audioName, backEvent, backReason, backType, backType2, backType3, backEvent2, properties);
        }
    }

    /**
     * Numeric form of the word video entry, with thirteen parameters. backType is the only String,
     * and startTime is the only long.
     */
    public static void saveWordVideoEntry(int wordId, String backType, int backReason, int backType2, int searchWord, int searchSource, int videoNum, int pageNum, long startTime, int position, int subjectId, int gradeId, Map<String, String> properties) {
        Object[] objArr = {new Integer(wordId), backType, new Integer(backReason), new Integer(backType2), new Integer(searchWord), new Integer(searchSource), new Integer(videoNum), new Integer(pageNum), new Long(startTime), new Integer(position), new Integer(subjectId), new Integer(gradeId), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveWordVideoEntry(int,String,int,int,int,int,int,int,long,int,int,int,Map)", new Class[]{cls, String.class, cls, cls, cls, cls, cls, cls, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveWordVideoEntry(wordId, backType, backReason, backType2, searchWord, searchSource, videoNum, pageNum, startTime, position, subjectId, gradeId, properties);
        }
    }

    /**
     * String form of the word video entry, with thirteen parameters. userId and featurename are
     * strings, appId is long, and the rest before the map are int.
     */
    public static void saveWordVideoEntry(String userId, String featurename, int backReason, int backType, int backEvent, int backReason2, int backType2, int dateEvent, long appId, int path, int backType3, int backEvent2, Map<String, String> properties) {
        Object[] objArr = {userId, featurename, new Integer(backReason), new Integer(backType), new Integer(backEvent), new Integer(backReason2), new Integer(backType2), new Integer(dateEvent), new Long(appId), new Integer(path), new Integer(backType3), new Integer(backEvent2), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveWordVideoEntry(String,String,int,int,int,int,int,int,long,int,int,int,Map)", new Class[]{String.class, String.class, cls, cls, cls, cls, cls, cls, Long.TYPE, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveWordVideoEntry(userId, featurename, backReason, backType, backEvent, backReason2, backType2, dateEvent, appId, path, backType3, backEvent2, properties);
        }
    }

    /**
     * Numeric form of the word card entry, with eight parameters: wordId, a String backType, five
     * ints and properties.
     */
    public static void saveWordCardEntry(int wordId, String backType, int backReason, int backType2, int searchWord, int searchSource, int videoNum, Map<String, String> properties) {
        Object[] objArr = {new Integer(wordId), backType, new Integer(backReason), new Integer(backType2), new Integer(searchWord), new Integer(searchSource), new Integer(videoNum), properties};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, "saveWordCardEntry(int,String,int,int,int,int,int,Map)", new Class[]{cls, String.class, cls, cls, cls, cls, cls, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveWordCardEntry(wordId, backType, backReason, backType2, searchWord, searchSource, videoNum, properties);
        }
    }

    /**
     * String form of the word card entry. The class array spells out Integer.TYPE five times
     * inline for the five int parameters.
     */
    public static void saveWordCardEntry(String userId, String featurename, int backReason, int backType, int backEvent, int backReason2, int backType2, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{userId, featurename, new Integer(backReason), new Integer(backType), new Integer(backEvent), new Integer(backReason2), new Integer(backType2), properties}, null, changeQuickRedirect, true, "saveWordCardEntry(String,String,int,int,int,int,int,Map)", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveWordCardEntry(userId, featurename, backReason, backType, backEvent, backReason2, backType2, properties);
        }
    }

    /**
     * Forwards a lesson id string and properties for a click entry, unchanged.
     */
    public static void saveLightCourseClickEntry(String lessonId, Map<String, String> properties) {
        if (PatchProxy.proxy(new Object[]{lessonId, properties}, null, changeQuickRedirect, true, "saveLightCourseClickEntry(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).saveLightCourseClickEntry(lessonId, properties);
        }
    }

    /**
     * Single-name event. It matches the descriptor "eventPot(String)" and calls the interface's
     * one-argument eventPot.
     */
    public static void eventPot(String actionName) {
        if (PatchProxy.proxy(new Object[]{actionName}, null, changeQuickRedirect, true, "eventPot(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).eventPot(actionName);
        }
    }

    /**
     * Name and value event. A literal null second argument does not compile here because it also
     * matches eventPot(String,Map).
     */
    public static void eventPot(String actionName, String actionValue) {
        if (PatchProxy.proxy(new Object[]{actionName, actionValue}, null, changeQuickRedirect, true, "eventPot(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).eventPot(actionName, actionValue);
        }
    }

    /**
     * Name, value and flag event, all strings, forwarded in order.
     */
    public static void eventPot(String actionName, String actionValue, String actionFlag) {
        if (PatchProxy.proxy(new Object[]{actionName, actionValue, actionFlag}, null, changeQuickRedirect, true, "eventPot(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).eventPot(actionName, actionValue, actionFlag);
        }
    }

    /**
     * Name plus property map event. This is the overload chosen when the second argument is typed
     * as a Map.
     */
    public static void eventPot(String actionName, Map<String, String> propertyMap) {
        if (PatchProxy.proxy(new Object[]{actionName, propertyMap}, null, changeQuickRedirect, true, "eventPot(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).eventPot(actionName, propertyMap);
        }
    }

    /**
     * Adds a module type to the three-string event. The interface call also receives an empty
     * AnalysisModuleTypeMode array, so no module-type modes are passed from here.
     */
    public static void eventPot(String actionName, String actionValue, String actionFlag, int moduleType) {
        if (PatchProxy.proxy(new Object[]{actionName, actionValue, actionFlag, new Integer(moduleType)}, null, changeQuickRedirect, true, "eventPot(String,String,String,int)", new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        // The empty array is new on each call. The descriptor above lists only four parameters
        // because the array is added here and is not a parameter of this method.
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).eventPot(actionName, actionValue, actionFlag, moduleType, new AnalysisModuleTypeMode[0]);
        }
    }

    /**
     * Forwards the resume lifecycle callback with the given Context. This class does not hold onto
     * the context.
     */
    public static void onResume(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "onResume(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).onResume(context);
        }
    }

    /**
     * Forwards the pause lifecycle callback. It is independent of onResume in this class, so any
     * pairing of resume and pause is left to callers and the module.
     */
    public static void onPause(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "onPause(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).onPause(context);
        }
    }

    /**
     * Forwards a page start by name. This class keeps no record of open pages.
     */
    public static void onPageStart(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, null, changeQuickRedirect, true, "onPageStart(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).onPageStart(pageName);
        }
    }

    /**
     * Forwards a page end by name. Nothing here checks that a matching onPageStart came first.
     */
    public static void onPageEnd(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, null, changeQuickRedirect, true, "onPageEnd(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IBBAnalysis analysis = BBAnalysis.getInstance().getModuleInfo("analysis_sharjah");
        if (analysis != null && (analysis instanceof IBBSharjahAnalysis)) {
            ((IBBSharjahAnalysis) analysis).onPageEnd(pageName);
        }
    }
}
