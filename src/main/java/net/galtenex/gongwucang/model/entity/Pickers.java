package net.galtenex.gongwucang.model.entity;

/**
 * The car classes as the first booking screen's presenter (CarsTypePresenter) reads them: the
 * same answer of Car/classList as Pickers2, so it is Pickers2 under this name.
 */
public class Pickers extends Pickers2 {
}
