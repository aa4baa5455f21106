// Stand-in for vivo push SDK's IPushQueryActionListener.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String s);

    void onFail(Integer code);
}
