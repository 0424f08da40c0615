package com.drasavik.storydownloader;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface NumberProvider {

  /**
   * @return provides number from the provider
   */
  int getNumber();
}
