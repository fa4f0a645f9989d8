/*
 * Keeps no state of its own: a worker thread writes the response bytes, or an error text, into the
 * submitted httpjob and then queues its callback, so the target reads every result from the job it
 * receives.
 */
package com.zalnovel.soccerlegends;

import anywheresoftware.b4a.BA;

// Runs each httpjob's GET on a background thread, then raises JobDone(job) in the job's target module
// on the main thread.
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final com.zalnovel.soccerlegends.httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
try {
java.net.HttpURLConnection _connection = (java.net.HttpURLConnection)(new java.net.URL(_job._link).openConnection());
// Any status from 200 to 299 counts as success; a 404 divides to 4 and sets the message to "404 "
// plus the server's reason.
if (_connection.getResponseCode()/100==2) { 
java.io.InputStream _in = _connection.getInputStream();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
byte[] _buffer = new byte[8192];
for (int _n = _in.read(_buffer);_n != -1;_n = _in.read(_buffer)) {
_out.write(_buffer,0,_n);
}
_in.close();
_job._body = _out.toByteArray();
_job._success = true;
 }else {
_job._errormessage = _connection.getResponseCode()+" "+_connection.getResponseMessage();
 };
 } 
       catch (Exception e) {
_job._errormessage = e.toString();
 };
// Queued whether the request succeeded or failed, and only after the job's fields are set.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_job.ba,_job._target,"JobDone",(Object)(_job));
}
}).start();
return "";
}
}
