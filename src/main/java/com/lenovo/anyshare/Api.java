/*
 * Groups three nested contracts: user profile updates and icon upload that can throw
 * MobileClientException, a source of the current time in milliseconds, and a callback for results.
 */
package com.lenovo.anyshare;

import com.talnero.net.rmframework.client.MobileClientException;

public interface Api {

      interface UserApi {
            void updateUserInfo(String name, String email, String region, String headUrl, String mobileno) throws MobileClientException;

            String uploadUserIcon(String mCutFile) throws MobileClientException;
      }

      interface TimeSource {
            long getTimeMillis();
      }

      /**
       * Its four methods let a result carry a code, a message, or both in either order.
       */
      interface ResultCallback {
            void onCode(int code);

            void onCodeMessage(int code, String message);

            void onMessage(String message);

            void onMessageCode(String message, int code);

      }

}
