/*
 * Holds one GET request's input and result. _initialize binds the runtime and the module that
 * receives JobDone, and _download resets the outcome and hands the job to httputils2service, whose
 * thread fills _body, _success or _errormessage before the callback. The getters then decode
 * _body, and _release drops it.
 */
package com.zalnovel.soccerlegends;

import anywheresoftware.b4a.BA;

// An HTTP GET: httputils2service runs it and raises JobDone(job) in the target module.
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _body = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
// Clears the outcome of an earlier run so that a reused job does not report a stale success or
// error.
_success = false;
_errormessage = "";
httputils2service._submitjob(this);
return "";
}
// keyValues holds key, value, key, value...: each pair is URL-encoded and appended to the link's query.
public String  _download2(String _url,String[] _keyvalues) throws Exception{
StringBuilder _sb = new StringBuilder(_url);
for (int _i = 0;_i < _keyvalues.length;_i = _i + 2) {
// keyValues needs an even length. Every pair, the first one included, is joined with "&", so _url
// should already hold a "?": "h/s.php?a=1" with {"P","x y"} gives "h/s.php?a=1&P=x+y".
_sb.append("&").append(java.net.URLEncoder.encode(_keyvalues[_i],"UTF-8")).append("=").append(java.net.URLEncoder.encode(_keyvalues[_i + 1],"UTF-8"));
}
return _download(_sb.toString());
}
public String  _getstring() throws Exception{
return new String(_body,"UTF-8");
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_body,0,_body.length));
return _bmp;
}
public String  _release() throws Exception{
_body = null;
return "";
}
}
