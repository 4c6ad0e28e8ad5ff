/*
 * A Binder client for a remote OpenID service identified by the "com.heytap.openid.IOpenID"
 * descriptor. asInterface returns the local implementation when one is registered in this process
 * and otherwise wraps the binder in OpenIdProxy. The proxy's getSerID marshals three strings into
 * transaction code 1 and reads back one string.
 */
package com.dalrilor.fusion;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface only finds an object living in this process; for a remote binder
            // it returns null, and a new proxy is built instead.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdInterface) {
                return (OpenIdInterface) iInterface;
            }
            return new OpenIdProxy(binder);
        }

        public static class OpenIdProxy implements OpenIdInterface {
            //关联的BinderProxy对象
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The interface token and argument order must match what the service unmarshals.
             * readException rethrows any exception the service wrote into the reply. Every
             * failure, a dead binder included, yields null.
             */
            public String getSerID(String pkgName, String appKey, String packageSignature) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String oui;
                try {
                    // 写入RPC头
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    // 写入所有入参
                    data.writeString(pkgName);
                    data.writeString(appKey);
                    data.writeString(packageSignature);
                    //远程调用
                    remote.transact(1, data, reply, 0);
                    // 检查远程异常
                    reply.readException();
                    // 读回返回值
                    oui = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    oui = null;
                } finally {
                    // Both parcels came from the pool through obtain and are recycled in finally
                    // on every path, so they go back to the pool.
                    data.recycle();
                    reply.recycle();
                }
                return oui;
            }
        }
    }
}
