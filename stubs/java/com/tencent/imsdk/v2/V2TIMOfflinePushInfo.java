// Stand-in for the chat SDK (com.tencent.imsdk.v2): its native library cannot load on the JVM.
// Keeps the members the app calls; messages go through the stand-in server (api/im/*).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
