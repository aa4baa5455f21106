// Stand-in for the EasyCam SDK's detection rectangle (com.linkwil.easycamsdk).
package com.linkwil.easycamsdk;

public class IVPRect {
}
