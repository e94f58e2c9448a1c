/*
 * Callback that receives exported data as a byte array.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface IGraphExportListener extends Serializable
{
    void receiveBytes(byte[] inBytes);
}
