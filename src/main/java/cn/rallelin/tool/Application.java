/*
 * Boots the Spring application, whose component scan and auto-configuration start from this
 * package.
 */
package cn.rallelin.tool;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
