package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

public class SaveWatchRecordRequest implements IReq {
}
