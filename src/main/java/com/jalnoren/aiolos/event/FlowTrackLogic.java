/*
 * Keeps flow-tracking records in memory and writes them to a cache file in the app's internal
 * files directory, with two flags kept in PersistentStore. init must run first, because it stores
 * the context and creates the cache file; until then cacheFile is null, so readCache returns null
 * and clearCache does nothing. addTrack and addTrackWithAims build a FlowTrackingBean stamped with
 * the current time and app version and queue it. flush or flushOnExit serializes the queue as one
 * JSON array and empties it, and readCache merges every stored line back into one array.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.util.PersistentStore;
import com.jalnoren.aiolos.util.TimeUtils;
import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.pojo.FlowTrackingBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method first asks PatchProxy whether a redirected implementation is supported for its
 * signature string and, if so, returns that result instead of running its own body;
 * changeQuickRedirect is the static hook it consults.
 */
public class FlowTrackLogic {public static ChangeQuickRedirect changeQuickRedirect;private  void ensureCacheFile() throws IOException{if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"c()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
   // Runs its body only once per instance: later calls keep the existing File, and createNewFile
   // is called only when the file is absent, so lines cached before a restart are kept.
   if(cacheFile==null){
     File dir=context.getFilesDir();
     cacheFile=new File(dir,cacheFileName);
     if(!cacheFile.exists()){
       cacheFile.createNewFile();
     }
   }
 
}private synchronized void flushToFile() throws Exception{if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"g()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
   // With nothing queued no line is written, so an empty flush never adds an empty array to the
   // file.
   if(trackingBeans==null||trackingBeans.size()<=0){
     return;
   }
  JSONArray jarray=new JSONArray();
  JSONObject object;
   for(FlowTrackingBean bean:trackingBeans){
    object=new JSONObject();
    object.put("tr1",bean.getSourceTrackArg1());
    object.put("tr2",bean.getSourceTrackArg2());
    object.put("stc",bean.getSourceTrackedTime());
    object.put("aim",bean.getAims());
    object.put("aic",bean.getAimsActiveType());
    String tcs=bean.getAimsTrackCsValue();
    // tcs is left out when null or empty, so readers must treat it as optional.
    if(tcs!=null&&!"".equals(tcs)){
      object.put("tcs",tcs);
    }

    object.put("spv",bean.getAppVersion());
    jarray.put(object);
  }
  // The whole batch is written as a single JSON array text, which readCache later reads back line
  // by line.
  if(cacheFile!=null){
   FileUtil2.writeLine(cacheFile,jarray.toString(),true);
  }
  // Clearing happens after the write inside this synchronized method, and both add methods lock
  // the same instance, so no bean can be added between serializing and clearing.
  trackingBeans.clear();
  pendingBeans.clear();

}private static final FlowTrackLogic instance=new FlowTrackLogic();private Context context;private String appKey;private String channel;private File cacheFile;private CopyOnWriteArrayList<FlowTrackingBean> trackingBeans=new CopyOnWriteArrayList<>();private ArrayList<FlowTrackingBean> pendingBeans=new ArrayList<>();private String cacheFileName="track.cache";private String firstStartupKey="tracklogic_firststartup";private String postActedKey="tracklogic_postActed";private FlowTrackLogic(){

}public static synchronized FlowTrackLogic getInstance(){
 return instance;
}public void init(Context context,String appKey,String channel){if(PatchProxy.proxy(new Object[]{context,appKey,channel},this,changeQuickRedirect,false,"a(Context,String,String)",new Class[]{Context.class,String.class,String.class},Void.TYPE).isSupported){
     return;
   }
   
 this.context=context;
 this.appKey=appKey;
 this.channel=channel;

 
try {
  ensureCacheFile();
 } catch (IOException e) {
  e.printStackTrace();
 }

}public void flush(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"d()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 try {
  flushToFile();
 } catch (Exception e) {
  e.printStackTrace();
 }



}public void flushOnExit(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"e()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 try {
  flushToFile();
 } catch (Exception e) {
  e.printStackTrace();
 }

}public void markFirstStartup(Context context){if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,"b(Context)",new Class[]{Context.class},Void.TYPE).isSupported){
     return;
   }
   
 long currentSeconds= TimeUtils.getCurrentTimeSeconds();
 // Stores the current time under firstStartupKey and overwrites any earlier value each time it is
 // called.
 PersistentStore.putLong3(context,firstStartupKey,currentSeconds);
}public JSONArray readCache() throws IOException, JSONException{PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f()", new Class[0], JSONArray.class);
   if (proxy.isSupported) {
     return (JSONArray) proxy.result;
   }
   
  String content="";
 JSONArray merged=new JSONArray();
 if(cacheFile!=null){
  StringBuilder sb=new StringBuilder();
  // Each line holds the array of one flush; the entries of all lines are merged into one array.
  BufferedReader br=new BufferedReader(new FileReader(cacheFile));
  try{
  String str;
  while((str=br.readLine())!=null){
    sb.append(str);
    // Blank lines are skipped for parsing, but a non-empty line that is not a JSON array throws
    // JSONException out of the method; the finally block still closes the reader.
    if(str.trim().length()>0){
     JSONArray line=new JSONArray(str);
     for(int i=0;i<line.length();i++){
      merged.put(line.get(i));
     }
    }}
  }finally{
  br.close();
  }
  content=sb.toString();
 }
 // content is the raw lines joined without separators, so a null cacheFile or a file holding
 // nothing but line breaks returns null, while a file of whitespace-only lines returns an empty
 // array.
 if(!"".equals(content)){
  return merged;
  }else{
  return null;
  }
}public void markPostActed(Context context){if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,"c(Context)",new Class[]{Context.class},Void.TYPE).isSupported){
     return;
   }
   
 PersistentStore.putBoolean2(context,postActedKey,true);
}public void clearCache() throws IOException{if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"a()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 if(cacheFile!=null){
  FileWriter fw=new FileWriter(cacheFile);
  fw.write("");
  fw.flush();
  fw.close();
 }
}public boolean isPostActed(Context context){PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "a(Context)", new Class[]{Context.class}, Boolean.TYPE);
   if (proxy.isSupported) {
     return ((Boolean) proxy.result).booleanValue();
   }
   
  // Defaults to false until markPostActed has stored true for this key.
  return PersistentStore.getBoolean2(context,postActedKey,false);
}public synchronized  void addTrack(String tr1 ,String tr2,String aims){if(PatchProxy.proxy(new Object[]{tr1,tr2,aims},this,changeQuickRedirect,false,"a(String,String,String)",new Class[]{String.class,String.class,String.class},Void.TYPE).isSupported){
     return;
   }
   
 try{
  // The timestamp is kept as the decimal string of TimeUtils.getCurrentTimeSeconds(), e.g.
  // 1700000000 becomes "1700000000".
  String stc=""+TimeUtils.getCurrentTimeSeconds();
  FlowTrackingBean bean=new FlowTrackingBean();
  bean.setSourceTrackArg1(tr1);
  bean.setSourceTrackArg2(tr2);
  bean.setSourceTrackedTime(stc);
  bean.setAppVersion(AiolosConfig.appVersion);
  bean.setAims(aims);
  // Each bean goes into both lists; flushToFile drains both.
  trackingBeans.add(bean);
  pendingBeans.add(bean);
 }catch (Exception e){
  e.printStackTrace();
 }

}public synchronized void addTrackWithAims(String tr1,String tr2,Map<String,String> aims){if(PatchProxy.proxy(new Object[]{tr1,tr2,aims},this,changeQuickRedirect,false,"a(String,String,Map)",new Class[]{String.class,String.class,Map.class},Void.TYPE).isSupported){
     return;
   }
   
 try{
  String stc=""+TimeUtils.getCurrentTimeSeconds();
  FlowTrackingBean bean=new FlowTrackingBean();
  bean.setSourceTrackArg1(tr1);
  bean.setSourceTrackArg2(tr2);
  bean.setSourceTrackedTime(stc);
  bean.setAppVersion(AiolosConfig.appVersion);
  // A "tcs" entry fills the track-cs value; any other entry sets aims to its key and the active
  // type to its value, so with several such entries the one iterated last wins. For
  // {"buy":"2","tcs":"x"} the bean gets aims "buy", active type "2" and tcs "x".
  if(aims!=null&&aims.size()>0){
   for(Map.Entry<String,String> entry:aims.entrySet()){
    if("tcs".equals(entry.getKey())){
     bean.setAimsTrackCsValue(entry.getValue());
     }else{
     bean.setAims(entry.getKey());
     bean.setAimsActiveType(entry.getValue());
     }

   }
  }
  trackingBeans.add(bean);
  pendingBeans.add(bean);
 }catch (Exception e){
  e.printStackTrace();
 }
}}
