// Stand-in for YACL's controller builder: the stand-in screen has no widgets, so a controller only names its kind.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
}
