/*
 * Abstract base that adds no members to ViewModelBase.
 */
package app.base2;

import base.ViewModelBase;

public abstract class BaseViewModel extends ViewModelBase {

}
