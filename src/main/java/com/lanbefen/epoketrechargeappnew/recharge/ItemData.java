package com.lanbefen.epoketrechargeappnew.recharge;

/**
 * One operator in a spinner: its label, the operator code sent with a recharge and its icon.
 */
public class ItemData {

    String text;
    String opcode;
    int imageId;

    public ItemData(String text, String opcode, int imageId) {
        this.text = text;
        this.opcode = opcode;
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public String getOpcode() {
        return opcode;
    }

    public int getImageId() {
        return imageId;
    }
}
