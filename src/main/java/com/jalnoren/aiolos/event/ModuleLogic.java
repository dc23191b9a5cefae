/*
 * Times how long modules stay active. Only a "parent" module is ever created, as a ParentBean, and
 * each bean writes its own record to the cache file when it is exited or backgrounded. init must
 * run first because it creates the modules map; before that, entering, exiting, pausing and
 * setting cs values do nothing. putCsValue feeds values to open beans and keeps memory-scoped ones
 * in memoryCsMap, which is passed to each bean as it closes. pauseModules remembers the last
 * playing module so onFrontView can restart it.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;

import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;
import com.jalnoren.aiolos.pojo.ModuleBean;
import com.jalnoren.aiolos.pojo.ParentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述：流量追踪－模块统计逻辑
 *
 */
public class ModuleLogic {public static ChangeQuickRedirect changeQuickRedirect;private  void ensureCacheFile(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"d()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
  // The file is resolved by name through FileUtil2.getFile with the stored context, so init must
  // set context before this runs.
  cacheFile=FileUtil2.getFile(context,cacheFileName);
}private static final ModuleLogic instance=new ModuleLogic();private Context context;private String appKey;private String channel;private File cacheFile;private String cacheFileName="module_parent.cache";private HashMap<String,ModuleBean> modules;private HashMap<String,String> memoryCsMap=new HashMap<>();private String lastPlayingModule;private ModuleLogic(){

}public static synchronized ModuleLogic getInstance(){
 return instance;
}public void init(Context context,String appKey,String channel){if(PatchProxy.proxy(new Object[]{context,appKey,channel},this,changeQuickRedirect,false,"a(Context,String,String)",new Class[]{Context.class,String.class,String.class},Void.TYPE).isSupported){
     return;
   }
   
 this.context=context;
 this.appKey=appKey;
 this.channel=channel;
 // A fresh map on each init drops any modules still open from a previous init without writing
 // them.
 modules=new HashMap<>();
 try{
  ensureCacheFile();
 }catch (Exception e){
  e.printStackTrace();
 }
}public void exitModules(String name){if(PatchProxy.proxy(new Object[]{name},this,changeQuickRedirect,false,"b(String)",new Class[]{String.class},Void.TYPE).isSupported){
     return;
   }
   
 long time=TimeUtils.getCurrentTimeSeconds();
 if(modules!=null&&modules.size()>0){
  Iterator<Map.Entry<String,ModuleBean>>  entries=modules.entrySet().iterator();
  while(entries.hasNext()){
   Map.Entry<String,ModuleBean> entry=entries.next();
   String key=entry.getKey();
   ModuleBean bean=entry.getValue();
   // The check is on the argument, not the entry key: passing "parent" closes and removes every
   // open module, and any other name leaves the map untouched.
   if("parent".equals(name)){
    bean.putMemoryCStoCSMap(memoryCsMap);
    bean.setExitTime(time);
    bean.setPlaying(false);
    // Duration is exit minus enter time, e.g. entered at 1000 and closed at 1090 gives 90; it is
    // computed after setExitTime so the new time is used.
    bean.setDuration(bean.getExitTime()- bean.getEnterTime());
    bean.writeModuleCache(context,cacheFile);
    // Removing through the iterator avoids ConcurrentModificationException while the entry set is
    // being walked.
    entries.remove();

   }
  }
  }
}public void pauseModules(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"e()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 long time=TimeUtils.getCurrentTimeSeconds();
 if(modules!=null&& modules.size()>0){
  Iterator<Map.Entry<String,ModuleBean>>  entries=modules.entrySet().iterator();
  while(entries.hasNext()){
   Map.Entry<String,ModuleBean> entry=entries.next();
   String key=entry.getKey();
   ModuleBean bean=entry.getValue();
   // Only playing beans are closed; if several are playing, lastPlayingModule ends as the key
   // iterated last.
   if(bean.isPlaying()){
    bean.putMemoryCStoCSMap(memoryCsMap);
    bean.setExitTime(time);
    bean.setPlaying(false);
    bean.setDuration(bean.getExitTime()-bean.getEnterTime());
    LogUtil2.info("ModuleLogic "+key+" onBackground");
    bean.writeModuleCache(context,cacheFile);
    entries.remove();
    lastPlayingModule=key;
   }
  }
 }
}public JSONArray readCache() throws JSONException{PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f()", new Class[0], JSONArray.class);
   if (proxy.isSupported) {
     return (JSONArray) proxy.result;
   }
   
  ArrayList<String> logs=FileUtil2.readLines(cacheFile);
 if(logs!=null&&logs.size()>0){
  JSONArray jarray=new JSONArray();
  for(int i=0;i<logs.size();i++){
    // Each line must be one JSON object, and a malformed line throws JSONException to the caller;
    // no lines, or a null result from readLines, gives null rather than an empty array.
    jarray.put(new JSONObject(logs.get(i)));
  }
   return jarray;
 }else{
   return null;
 }
}public void putCsValue(String key,String value){if(PatchProxy.proxy(new Object[]{key,value},this,changeQuickRedirect,false,"a(String,String)",new Class[]{String.class,String.class},Void.TYPE).isSupported){
     return;
   }
   
 if(modules!=null&& modules.size()>0){
  for(Map.Entry<String,ModuleBean>  entry:modules.entrySet()){
   String mkey= entry.getKey();
   ModuleBean bean=entry.getValue();
   // A value goes to each open bean that claims the key; memory-scoped keys are also kept in
   // memoryCsMap, which is passed to every bean as it closes, including beans entered after the
   // value was set.
   if((bean !=null)&&bean.csBelong(key)){
    bean.putCStoCSMap(key,value);
    if(bean.csBelongMemory(key)){
     if(memoryCsMap==null){
      memoryCsMap=new HashMap<>();
     }
     memoryCsMap.put(key,value);
    }
   }
  }
}
}public void onFrontView(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"b()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 // Only a backgrounded "parent" is restarted, as a new ParentBean with a fresh enter time, so the
 // background gap is not counted; clearing lastPlayingModule makes repeated calls do nothing.
 if(lastPlayingModule!=null&& modules!=null&&"parent".equals(lastPlayingModule)){
  LogUtil2.info("ModuleLogic "+lastPlayingModule+" onFrontView");
  ModuleBean bean=new ParentBean();
  bean.setEnterTime(TimeUtils.getCurrentTimeSeconds());
  bean.setPlaying(true);
  modules.put(lastPlayingModule,bean);
  lastPlayingModule=null;
 }
}public void enterModule(String name){if(PatchProxy.proxy(new Object[]{name},this,changeQuickRedirect,false,"a(String)",new Class[]{String.class},Void.TYPE).isSupported){
     return;
   }
   
 if(modules!=null){
  //name 'parent' or others
   ModuleBean bean=null;
   // Names other than "parent" create no bean and are ignored; entering "parent" again replaces
   // the open bean without writing it.
   if("parent".equals(name)){
    bean=new ParentBean();
   }
  if(null!=bean){
   bean.setEnterTime(TimeUtils.getCurrentTimeSeconds());
   bean.setPlaying(true);
   modules.put(name,bean);
  }

 }
}public void clearCache(){if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"a()",new Class[0],Void.TYPE).isSupported){
     return;
   }
   
 FileUtil2.clearFile(cacheFile);
}}
