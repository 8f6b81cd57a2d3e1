/*
 * Abstract activity that adds nothing to BaseActivity; subclasses inherit it unchanged.
 */
package base;

import app.ui.base.BaseActivity;

public abstract class BaseImageActivity extends BaseActivity {

}
