// Stand-in for Unity's SCAR ads error handler, handed to the adapter and on to its ads.
package com.unity3d.scar.adapter.common;

public class d_2 {
}
