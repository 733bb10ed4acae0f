/*
 * Continuation object for ConfigFetcher.fetchConfig: invokeSuspend stores the outcome in input,
 * sets the sign bit of label and calls fetchConfig again with this same object.
 */
package app.media;

public final class FetchContinuation extends c7.c_2 {
    public Object result;
    public int label;
    public z7.f_2 cursor;
    public final ConfigFetcher owner;
    public Object input;

    @Override
    public Object invokeSuspend(Object outcome) {
        input = outcome;
        label = label | Integer.MIN_VALUE;
        return owner.fetchConfig(this);
    }

    public FetchContinuation(ConfigFetcher owner, a7.e_2 frame) {
        super(frame);
        this.owner = owner;
    }
}
