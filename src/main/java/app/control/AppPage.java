package app.control;

/**
 * One page of the launcher's app grid; PageAdapter shows a page per entry.
 */
public class AppPage {
}
