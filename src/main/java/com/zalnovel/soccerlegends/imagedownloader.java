package com.zalnovel.soccerlegends;

// The image downloader module: main runs its process globals; main caches its images itself.
public class imagedownloader {
public static String  _process_globals() throws Exception{
return "";
}
}
