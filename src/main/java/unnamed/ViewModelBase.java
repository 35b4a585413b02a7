/*
 * Base view model holding the ViewModelImpl given to its constructor.
 */
package unnamed;

public class ViewModelBase {
    public final ViewModelImpl impl;

    public ViewModelBase(ViewModelImpl impl) {
        this.impl = impl;
    }
}
