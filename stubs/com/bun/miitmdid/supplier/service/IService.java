package com.bun.miitmdid.supplier.service;

/**
 * Stand-in for the device identifier supplier SDK, which no registry serves: only the
 * type that ServiceHelper's fields name.
 */
public interface IService {
}
