// Stand-in for the speech client's UPL directive data: the directive an interaction ends with.
package amazon.speech.simclient.metrics.upl.data;

public class DirectiveData {
    private String mNamespace;
    private String mName;

    public String getNamespace() {
        return mNamespace;
    }

    public void setNamespace(String namespace) {
        mNamespace = namespace;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
