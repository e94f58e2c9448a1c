/*
 * Encodes CellMetaData as seven strings and one boolean and decodes them in the same order, so
 * writeObject and readObject must change together. Null strings travel as empty strings and are
 * read back as null, which also turns a real empty string into null. The port type travels as its
 * toString text and is rebuilt with PortType.valueOf, so that text must be one valueOf accepts.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.CellMetaData;
import com.valnevo.ulc.graph.shared.PortType;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class CellMetaDataCoder implements IStreamCoder<CellMetaData> {

    @NotNull
    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.CellMetaData";
    }

    @Override
    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull CellMetaData inData) throws IOException {
        // write empty string instead of null (empty is decoded as null again)
        inOut.writeUTF(encodeString(inData.getTitle()));
        inOut.writeUTF(encodeString(inData.getTemplateId()));
        inOut.writeBoolean(inData.isServersideGenerated());
        inOut.writeUTF(encodeString(inData.getBusinessObjectId()));
        inOut.writeUTF(encodeString(inData.getParentId()));
        inOut.writeUTF(encodeString(inData.getSourceId()));
        inOut.writeUTF(encodeString(inData.getTargetId()));
        PortType portType = inData.getPortType();
        // An absent port type is written as empty string like any other null.
        inOut.writeUTF(encodeString(portType != null ? portType.toString() : ""));
    }

    @NotNull
    @Override
    public CellMetaData readObject(@NotNull IObjectInputStream inStream) throws IOException {
        String title = decodeString(inStream.readUTF());
        String templateId = decodeString(inStream.readUTF());
        boolean isServersideGenerated = inStream.readBoolean();
        String businessObjectId = decodeString(inStream.readUTF());
        String parentId = decodeString(inStream.readUTF());
        String sourceId = decodeString(inStream.readUTF());
        String targetId = decodeString(inStream.readUTF());
        String portType = decodeString(inStream.readUTF());

        // The two-argument constructor takes title first, then template id.
        CellMetaData cellMetaData = new CellMetaData(title, templateId);
        // Set explicitly because the constructor always leaves the flag true.
        cellMetaData.setServersideGenerated(isServersideGenerated);
        cellMetaData.setBusinessObjectId(businessObjectId);
        cellMetaData.setParentId(parentId);
        cellMetaData.setSourceId(sourceId);
        cellMetaData.setTargetId(targetId);
        // Only a non-empty name is converted; otherwise the port type stays null.
        if (portType != null && !"".equals(portType)) {
            cellMetaData.setPortType(PortType.valueOf(portType));
        }
        return cellMetaData;
    }

    private String encodeString(String str) {
        return str != null ? str : "";
    }

    private String decodeString(String str) {
        // Maps only the empty string to null; other text is returned as read.
        return str.length() == 0 ? null : str;
    }
}
