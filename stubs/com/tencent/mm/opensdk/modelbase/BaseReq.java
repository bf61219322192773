// Stand-in for the WeChat OpenSDK (a billing service that cannot pay here): a request to the WeChat app, with the
// members the app reads.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
