// Stand-in for the recorder protocol's attribute message: an attribute id and its value.
package jallatec.dvr.protocol;

public class DVRMessage {
    private final int mCmd;
    private final Object mParam;

    public DVRMessage(int cmd, Object param) {
        mCmd = cmd;
        mParam = param;
    }

    public int getCmd() {
        return mCmd;
    }

    public Object getParam() {
        return mParam;
    }

    public boolean isParamNumber() {
        return mParam instanceof Number;
    }

    public double getParamNum() {
        return isParamNumber() ? ((Number) mParam).doubleValue() : 0;
    }
}
