/*
 * fetchK's answer: the envelope's data parsed by Gson into GetK.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.https.entity.GetK;

public abstract class GetKCallback extends ZYBaseCallback<GetK> {
}
