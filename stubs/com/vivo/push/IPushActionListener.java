// Stand-in for vivo push SDK's IPushActionListener: state 0 is success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
